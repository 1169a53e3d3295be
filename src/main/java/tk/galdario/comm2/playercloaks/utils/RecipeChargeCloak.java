/*
 * Crafting recipe that charges a cloak. Exactly one SILKY_FLESH_CLOAK plus at least one
 * SILKY_FLESH gives a copy whose Charge grows by the flesh count, and matching only checks that a
 * result can be built.
 */
package tk.galdario.comm2.playercloaks.utils;

import javax.annotation.Nullable;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import tk.galdario.comm2.playercloaks.init.ItemsPC;
import tk.galdario.comm2.playercloaks.items.ItemSilkyFleshCloak;

public class RecipeChargeCloak implements IRecipe
{
	ResourceLocation path;
	
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		return !func_77572_b(inv).func_190926_b();
	}
	
	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		ItemStack cloak = ItemStack.field_190927_a;
		int flesh = 0;

		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(!stack.func_190926_b())
			{
				// A second cloak falls through to the final else, so it voids the grid just like
				// any other item.
				if(stack.func_77973_b() == ItemsPC.SILKY_FLESH_CLOAK && cloak.func_190926_b())
					cloak = stack;
				else if(stack.func_77973_b() == ItemsPC.SILKY_FLESH)
					++flesh;
				else
					return ItemStack.field_190927_a;
			}
		}

		if(!cloak.func_190926_b() && flesh > 0)
		{
			NBTTagCompound tag = cloak.func_77978_p();
			if(tag == null)
				cloak.func_77982_d(tag = new NBTTagCompound());
			// E.g. Charge 3 with 2 flesh gives 5; a total above CHARGE_CAP gives no result rather
			// than a clamped one.
			int charge = tag.func_74762_e("Charge") + flesh;
			if(charge > ItemSilkyFleshCloak.CHARGE_CAP)
				return ItemStack.field_190927_a;
			ItemStack newCloak = cloak.func_77946_l();
			tag = newCloak.func_77978_p();
			if(tag == null)
				newCloak.func_77982_d(tag = new NBTTagCompound());
			// The new Charge is set on the copy, so only the output carries it.
			tag.func_74768_a("Charge", charge);
			return newCloak;
		} else
			return ItemStack.field_190927_a;
	}
	
	@Override
	public boolean func_194133_a(int width, int height)
	{
		// At least two slots are needed, one for the cloak and one for flesh.
		return width * height >= 2;
	}
	
	@Override
	public ItemStack func_77571_b()
	{
		return ItemStack.field_190927_a;
	}
	
	@Override
	public IRecipe setRegistryName(ResourceLocation name)
	{
		path = name;
		return this;
	}
	
	@Nullable
	@Override
	public ResourceLocation getRegistryName()
	{
		return path;
	}
	
	@Override
	public Class<IRecipe> getRegistryType()
	{
		return IRecipe.class;
	}
	
	@Override
	public boolean func_192399_d()
	{
		return true;
	}
	
	@Override
	public String func_193358_e()
	{
		return "playercloaks:silky_flesh_cloak";
	}
}
