// Stand-in for Minecraft: the two ends of the one connection between the client and the integrated server.
package net.minecraft.network;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

public class NetworkManager
{
	public static final NetworkManager CLIENT = new NetworkManager(), SERVER = new NetworkManager();
	/** On the server end: the client's player. */
	public EntityPlayerMP player;
	private static final Queue<FMLProxyPacket> toClient = new ConcurrentLinkedQueue<>();

	/**
	 * Sends to the other end. The server handles a packet on its thread before this returns; the
	 * client handles its packets on a thread of its own, so those sent from the server's thread
	 * wait until the client's next send or receive.
	 */
	public void func_179290_a(FMLProxyPacket pkt)
	{
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		if(this == CLIENT)
			try
			{
				// Handled before returning, unlike Minecraft, which writes to a netty channel.
				server.thread.submit(() -> NetworkRegistry.INSTANCE.post(pkt, new FMLNetworkEvent.ServerCustomPacketEvent(SERVER, pkt, new NetHandlerPlayServer(SERVER.player)))).get();
			} catch(InterruptedException | ExecutionException e)
			{
				throw new RuntimeException(e.getCause());
			}
		else
			toClient.add(pkt);
		if(!server.onServerThread())
			for(FMLProxyPacket p; (p = toClient.poll()) != null;)
				NetworkRegistry.INSTANCE.post(p, new FMLNetworkEvent.ClientCustomPacketEvent(CLIENT, p));
	}
}
