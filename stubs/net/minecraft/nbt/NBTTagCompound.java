// Stand-in for Minecraft's NBT compound: typed values by key, with the game's type ids.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound
{
	private static final byte END = 0, INT = 3, LONG = 4, STRING = 8, COMPOUND = 10;
	private final Map<String, Object> tags = new LinkedHashMap<>();

	private static byte type(Object value)
	{
		return value instanceof Integer ? INT : value instanceof Long ? LONG : value instanceof String ? STRING : COMPOUND;
	}

	public void func_74768_a(String key, int value)
	{
		tags.put(key, value);
	}

	public void func_74772_a(String key, long value)
	{
		tags.put(key, value);
	}

	public void func_74778_a(String key, String value)
	{
		tags.put(key, value);
	}

	public void func_74782_a(String key, NBTTagCompound value)
	{
		tags.put(key, value);
	}

	public void func_186854_a(String key, UUID value)
	{
		func_74772_a(key + "Most", value.getMostSignificantBits());
		func_74772_a(key + "Least", value.getLeastSignificantBits());
	}

	public int func_74762_e(String key)
	{
		return tags.get(key) instanceof Number ? ((Number) tags.get(key)).intValue() : 0;
	}

	public long func_74763_f(String key)
	{
		return tags.get(key) instanceof Number ? ((Number) tags.get(key)).longValue() : 0L;
	}

	public String func_74779_i(String key)
	{
		return tags.get(key) instanceof String ? (String) tags.get(key) : "";
	}

	public NBTTagCompound func_74775_l(String key)
	{
		return tags.get(key) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(key) : new NBTTagCompound();
	}

	public UUID func_186857_a(String key)
	{
		return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
	}

	public boolean func_74764_b(String key)
	{
		return tags.containsKey(key);
	}

	public boolean func_150297_b(String key, int type)
	{
		// Type 99 matches no tag here, unlike Minecraft, where it matches any numeric tag.
		return tags.containsKey(key) && type(tags.get(key)) == type;
	}

	public void func_82580_o(String key)
	{
		tags.remove(key);
	}

	/** A deep copy. */
	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for(Map.Entry<String, Object> e : tags.entrySet())
			copy.tags.put(e.getKey(), e.getValue() instanceof NBTTagCompound ? ((NBTTagCompound) e.getValue()).func_74737_b() : e.getValue());
		return copy;
	}

	/** Writes the compound as its type id, its entries and an end byte; null is a single end byte. */
	public static void write(NBTTagCompound nbt, DataOutput out) throws IOException
	{
		if(nbt == null)
		{
			out.writeByte(END);
			return;
		}
		// Omits the root name that Minecraft writes after the type id, so these bytes differ from
		// the game's format.
		out.writeByte(COMPOUND);
		writeEntries(nbt, out);
	}

	private static void writeEntries(NBTTagCompound nbt, DataOutput out) throws IOException
	{
		for(Map.Entry<String, Object> e : nbt.tags.entrySet())
		{
			Object v = e.getValue();
			out.writeByte(type(v));
			out.writeUTF(e.getKey());
			if(v instanceof Integer)
				out.writeInt((Integer) v);
			else if(v instanceof Long)
				out.writeLong((Long) v);
			else if(v instanceof String)
				out.writeUTF((String) v);
			else
				writeEntries((NBTTagCompound) v, out);
		}
		out.writeByte(END);
	}

	public static NBTTagCompound read(DataInput in) throws IOException
	{
		byte type = in.readByte();
		if(type == END)
			return null;
		if(type != COMPOUND)
			throw new IOException("Not a compound: type " + type);
		return readEntries(in);
	}

	private static NBTTagCompound readEntries(DataInput in) throws IOException
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for(byte type; (type = in.readByte()) != END;)
		{
			String key = in.readUTF();
			if(type == INT)
				nbt.tags.put(key, in.readInt());
			else if(type == LONG)
				nbt.tags.put(key, in.readLong());
			else if(type == STRING)
				nbt.tags.put(key, in.readUTF());
			else if(type == COMPOUND)
				nbt.tags.put(key, readEntries(in));
			else
				throw new IOException("Unknown tag type " + type);
		}
		return nbt;
	}
}
