// Stand-in for Minecraft: a shaped recipe, matching its pattern anywhere in the grid, as it is or mirrored.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	private final String group;
	private final int width, height;
	private final NonNullList<Ingredient> ingredients;
	private final ItemStack result;

	public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
	{
		this.group = group;
		this.width = width;
		this.height = height;
		this.ingredients = ingredients;
		this.result = result;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		for(int dx = 0; dx <= inv.getWidth() - width; ++dx)
			for(int dy = 0; dy <= inv.getHeight() - height; ++dy)
				if(matches(inv, dx, dy, false) || matches(inv, dx, dy, true))
					return true;
		return false;
	}

	private boolean matches(InventoryCrafting inv, int dx, int dy, boolean mirrored)
	{
		for(int x = 0; x < inv.getWidth(); ++x)
			for(int y = 0; y < inv.getHeight(); ++y)
			{
				int px = x - dx, py = y - dy;
				boolean inside = px >= 0 && py >= 0 && px < width && py < height;
				Ingredient ingredient = inside ? ingredients.get((mirrored ? width - 1 - px : px) + py * width) : Ingredient.field_193370_a;
				if(!ingredient.apply(inv.func_70301_a(x + y * inv.getWidth())))
					return false;
			}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return result.func_77946_l();
	}

	@Override
	public boolean func_194133_a(int width, int height)
	{
		return width >= this.width && height >= this.height;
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
