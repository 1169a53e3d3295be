// Stand-in for Minecraft: a shapeless recipe, each ingredient taken by one stack anywhere in the grid.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	private final String group;
	private final ItemStack result;
	private final NonNullList<Ingredient> ingredients;

	public ShapelessRecipes(String group, ItemStack result, NonNullList<Ingredient> ingredients)
	{
		this.group = group;
		this.result = result;
		this.ingredients = ingredients;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		List<Ingredient> left = new ArrayList<>(ingredients);
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(stack.func_190926_b())
				continue;
			int found = -1;
			// Takes the first ingredient that accepts the stack, so overlapping ingredients can
			// fail here where Minecraft's full matching succeeds.
			for(int j = 0; j < left.size() && found < 0; ++j)
				if(left.get(j).apply(stack))
					found = j;
			if(found < 0)
				return false;
			left.remove(found);
		}
		return left.isEmpty();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return result.func_77946_l();
	}

	@Override
	public boolean func_194133_a(int width, int height)
	{
		return width * height >= ingredients.size();
	}

	@Override
	public ItemStack func_77571_b()
	{
		return result;
	}

	@Override
	public String func_193358_e()
	{
		return group;
	}
}
