// Stand-in for FML: the preInit loading phase, with the mod's config file and metadata.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.ModMetadata;

public class FMLPreInitializationEvent
{
	private final File configFile;
	private final ModMetadata metadata;

	public FMLPreInitializationEvent(File configFile, ModMetadata metadata)
	{
		this.configFile = configFile;
		this.metadata = metadata;
	}

	public File getSuggestedConfigurationFile()
	{
		return configFile;
	}

	public ModMetadata getModMetadata()
	{
		return metadata;
	}
}
