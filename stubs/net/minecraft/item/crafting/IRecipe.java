// Stand-in for Minecraft: a crafting recipe, asked by the game whether a grid matches and what it crafts.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe>
{
	boolean func_77569_a(InventoryCrafting inv, World worldIn);

	ItemStack func_77572_b(InventoryCrafting inv);

	boolean func_194133_a(int width, int height);

	ItemStack func_77571_b();

	default boolean func_192399_d()
	{
		return false;
	}

	default String func_193358_e()
	{
		return "";
	}
}
