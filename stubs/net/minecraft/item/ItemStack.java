// Stand-in for Minecraft: a stack of an item, with its count, damage and tag.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
	public static final ItemStack field_190927_a = new ItemStack(null, 0, 0);
	private final Item item;
	private int count;
	private int damage;
	private NBTTagCompound tag;

	public ItemStack(Item item)
	{
		this(item, 1, 0);
	}

	public ItemStack(Item item, int count, int damage)
	{
		this.item = item;
		this.count = count;
		this.damage = damage;
	}

	public boolean func_190926_b()
	{
		return item == null || count <= 0;
	}

	public Item func_77973_b()
	{
		return item;
	}

	public int func_190916_E()
	{
		return count;
	}

	public int func_77952_i()
	{
		return damage;
	}

	public NBTTagCompound func_77978_p()
	{
		return tag;
	}

	public void func_77982_d(NBTTagCompound nbt)
	{
		tag = nbt;
	}

	public boolean func_77942_o()
	{
		return tag != null;
	}

	public void func_77983_a(String key, NBTTagCompound value)
	{
		if(tag == null)
			tag = new NBTTagCompound();
		tag.func_74782_a(key, value);
	}

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, count, damage);
		copy.tag = tag == null ? null : tag.func_74737_b();
		return copy;
	}

	/** Adds damage; past the max damage one item of the stack breaks. */
	public void func_77972_a(int amount, EntityLivingBase entity)
	{
		// Ignores the entity and enchantments, unlike Minecraft, which spares creative players and
		// applies Unbreaking.
		if(item.func_77612_l() > 0 && (damage += amount) > item.func_77612_l())
		{
			--count;
			damage = 0;
		}
	}
}
