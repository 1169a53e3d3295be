// Stand-in for FML: a packet channel over the one connection between the client and the integrated server.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

public class FMLEventChannel
{
	final EventBus listeners = new EventBus();

	public void register(Object listener)
	{
		listeners.register(listener);
	}

	public void sendToAll(FMLProxyPacket pkt)
	{
		NetworkManager.SERVER.func_179290_a(pkt);
	}

	/**
	 * Any player other than the one connected gets nothing here, while FML sends to whichever
	 * player is given.
	 */
	public void sendTo(FMLProxyPacket pkt, EntityPlayerMP player)
	{
		if(player == NetworkManager.SERVER.player)
			NetworkManager.SERVER.func_179290_a(pkt);
	}

	public void sendToAllAround(FMLProxyPacket pkt, NetworkRegistry.TargetPoint point)
	{
		EntityPlayerMP p = NetworkManager.SERVER.player;
		if(p != null && p.field_70170_p.field_73011_w.getDimension() == point.dimension && p.func_70092_e(point.x, point.y, point.z) < point.range * point.range)
			NetworkManager.SERVER.func_179290_a(pkt);
	}

	public void sendToDimension(FMLProxyPacket pkt, int dimension)
	{
		EntityPlayerMP p = NetworkManager.SERVER.player;
		if(p != null && p.field_70170_p.field_73011_w.getDimension() == dimension)
			NetworkManager.SERVER.func_179290_a(pkt);
	}

	public void sendToServer(FMLProxyPacket pkt)
	{
		NetworkManager.CLIENT.func_179290_a(pkt);
	}
}
