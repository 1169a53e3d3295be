// Stand-in for FML: a static field that the loader fills with the proxy for its side.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SidedProxy
{
	/**
	 * Both values must be given here, while FML lets either default.
	 */
	String clientSide();

	String serverSide();
}
