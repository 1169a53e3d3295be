// Stand-in for Minecraft: a crafting grid of settable slots, row by row.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryCrafting
{
	private final int width, height;
	private final ItemStack[] slots;

	public InventoryCrafting(int width, int height)
	{
		this.width = width;
		this.height = height;
		slots = new ItemStack[width * height];
		Arrays.fill(slots, ItemStack.field_190927_a);
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int func_70302_i_()
	{
		return slots.length;
	}

	public ItemStack func_70301_a(int index)
	{
		// An index past the end throws here; Minecraft returns the empty stack.
		return slots[index];
	}

	public void func_70299_a(int index, ItemStack stack)
	{
		slots[index] = stack;
	}
}
