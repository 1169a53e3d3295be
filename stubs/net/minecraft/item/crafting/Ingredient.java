// Stand-in for Minecraft: what a recipe slot accepts, by item and damage (32767 for any damage).
package net.minecraft.item.crafting;

import com.google.common.base.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack>
{
	/** Accepts only an empty slot. */
	public static final Ingredient field_193370_a = new Ingredient();
	private final ItemStack[] stacks;

	protected Ingredient(ItemStack... stacks)
	{
		this.stacks = stacks;
	}

	public static Ingredient func_193367_a(Item item)
	{
		return new Ingredient(new ItemStack(item, 1, 32767));
	}

	public static Ingredient func_193369_a(ItemStack... stacks)
	{
		// Always builds a new ingredient, unlike Minecraft, which gives the empty ingredient when
		// every stack is empty.
		return new Ingredient(stacks);
	}

	public ItemStack[] func_193365_a()
	{
		return stacks;
	}

	@Override
	public boolean apply(ItemStack stack)
	{
		if(stack == null || stack.func_190926_b())
			return this == field_193370_a;
		for(ItemStack s : func_193365_a())
			if(s.func_77973_b() == stack.func_77973_b() && (s.func_77952_i() == 32767 || s.func_77952_i() == stack.func_77952_i()))
				return true;
		return false;
	}
}
