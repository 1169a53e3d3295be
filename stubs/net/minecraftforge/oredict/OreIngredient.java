// Stand-in for Forge: an ingredient that accepts what the ore dictionary holds under a name.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class OreIngredient extends Ingredient
{
	private final String ore;

	public OreIngredient(String ore)
	{
		this.ore = ore;
	}

	@Override
	public ItemStack[] func_193365_a()
	{
		// Wildcard-damage stacks are not expanded into their sub-items here, as Forge does.
		return OreDictionary.getOres(ore).toArray(new ItemStack[0]);
	}
}
