// Stand-in for FML: marks a mod's main class and its loading-phase handlers.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
	/**
	 * Every element must be given in this stub, while in FML all but modid have defaults.
	 */
	String modid();

	String name();

	String version();

	String certificateFingerprint();

	String dependencies();

	String acceptedMinecraftVersions();

	@Retention(RetentionPolicy.RUNTIME)
	public @interface EventHandler
	{
	}
}
