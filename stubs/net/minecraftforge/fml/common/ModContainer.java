// Stand-in for FML: a loaded mod's id and metadata.
package net.minecraftforge.fml.common;

public class ModContainer
{
	final Mod mod;
	/**
	 * Metadata here is always a new empty ModMetadata, unlike FML, which fills it from mcmod.info.
	 */
	private final ModMetadata metadata = new ModMetadata();

	ModContainer(Mod mod)
	{
		this.mod = mod;
	}

	public String getModId()
	{
		return mod.modid();
	}

	public ModMetadata getMetadata()
	{
		return metadata;
	}
}
