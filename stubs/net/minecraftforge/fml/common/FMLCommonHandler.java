// Stand-in for FML: the integrated server and the side that the calling thread runs on.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	/**
	 * The server here is made up front, so getMinecraftServerInstance never gives null, unlike
	 * FML, which gives null while no server runs.
	 */
	private final MinecraftServer server = new MinecraftServer();

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public MinecraftServer getMinecraftServerInstance()
	{
		return server;
	}

	public Side getEffectiveSide()
	{
		return server.onServerThread() ? Side.SERVER : Side.CLIENT;
	}
}
