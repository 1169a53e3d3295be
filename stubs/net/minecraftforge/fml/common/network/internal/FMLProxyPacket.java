// Stand-in for FML: a custom packet, its channel name and payload.
package net.minecraftforge.fml.common.network.internal;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLProxyPacket
{
	private final PacketBuffer payload;
	private final String channel;
	private Object dispatcher;

	public FMLProxyPacket(PacketBuffer payload, String channel)
	{
		this.payload = payload;
		this.channel = channel;
	}

	public ByteBuf payload()
	{
		return payload.buf;
	}

	public String channel()
	{
		return channel;
	}

	public Object getDispatcher()
	{
		return dispatcher;
	}

	public void setDispatcher(Object dispatcher)
	{
		this.dispatcher = dispatcher;
	}

	/**
	 * The side is ignored here, while FML stores it as the packet's target.
	 */
	public void setTarget(Side target)
	{
	}
}
