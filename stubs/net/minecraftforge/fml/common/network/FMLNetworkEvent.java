// Stand-in for FML: a custom packet received by the client or by the server.
package net.minecraftforge.fml.common.network;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;
import net.minecraftforge.fml.relauncher.Side;

public class FMLNetworkEvent extends Event
{
	private final NetworkManager manager;
	private final FMLProxyPacket packet;
	private final Side side;

	FMLNetworkEvent(NetworkManager manager, FMLProxyPacket packet, Side side)
	{
		this.manager = manager;
		this.packet = packet;
		this.side = side;
	}

	public NetworkManager getManager()
	{
		return manager;
	}

	public FMLProxyPacket getPacket()
	{
		return packet;
	}

	public Side side()
	{
		return side;
	}

	public static class ClientCustomPacketEvent extends FMLNetworkEvent
	{
		public ClientCustomPacketEvent(NetworkManager manager, FMLProxyPacket packet)
		{
			super(manager, packet, Side.CLIENT);
		}
	}

	public static class ServerCustomPacketEvent extends FMLNetworkEvent
	{
		private final NetHandlerPlayServer handler;

		public ServerCustomPacketEvent(NetworkManager manager, FMLProxyPacket packet, NetHandlerPlayServer handler)
		{
			super(manager, packet, Side.SERVER);
			this.handler = handler;
		}

		/**
		 * Forge's getHandler returns the server handler interface, so callers there cast it; this
		 * stub returns the concrete class.
		 */
		public NetHandlerPlayServer getHandler()
		{
			return handler;
		}
	}
}
