// Stand-in for FML: the mods' packet channels by name, and the target point of a send.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

public enum NetworkRegistry
{
	INSTANCE;

	private final Map<String, FMLEventChannel> channels = new HashMap<>();

	public FMLEventChannel newEventDrivenChannel(String name)
	{
		FMLEventChannel channel = new FMLEventChannel();
		// A name already taken is replaced here, while FML throws a RuntimeException for a channel
		// already registered.
		channels.put(name, channel);
		return channel;
	}

	/** Hands a received packet's event to the listeners of the packet's channel. */
	public void post(FMLProxyPacket pkt, Event event)
	{
		FMLEventChannel channel = channels.get(pkt.channel());
		if(channel != null)
			channel.listeners.post(event);
	}

	public static class TargetPoint
	{
		public final int dimension;
		public final double x, y, z, range;

		public TargetPoint(int dimension, double x, double y, double z, double range)
		{
			this.dimension = dimension;
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
		}
	}
}
