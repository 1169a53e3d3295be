// Stand-in for Minecraft's packet buffer: NBT compounds over a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class PacketBuffer
{
	public final ByteBuf buf;

	public PacketBuffer(ByteBuf buf)
	{
		this.buf = buf;
	}

	/** Writes the compound, or a single end byte for null. */
	public PacketBuffer func_150786_a(NBTTagCompound nbt)
	{
		try
		{
			NBTTagCompound.write(nbt, new ByteBufOutputStream(buf));
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		return this;
	}

	public NBTTagCompound func_150793_b() throws IOException
	{
		// Reads without Minecraft's size limit on incoming compounds.
		return NBTTagCompound.read(new ByteBufInputStream(buf));
	}

	public boolean release()
	{
		return buf.release();
	}
}
