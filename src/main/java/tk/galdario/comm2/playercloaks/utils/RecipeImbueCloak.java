/*
 * Crafts a bound silky flesh cloak from one new cloak and one player head carrying an owner.
 * Matching just runs the result builder, so all grid checks live in its single slot scan, which
 * returns the empty stack on anything unexpected.
 */
package tk.galdario.comm2.playercloaks.utils;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import tk.galdario.comm2.playercloaks.init.ItemsPC;

public class RecipeImbueCloak implements IRecipe
{
	/**
	 * Null until setRegistryName is called.
	 */
	ResourceLocation path;
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		// Reusing the builder keeps matching and crafting in agreement.
		return !func_77572_b(inv).func_190926_b();
	}
	
	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		GameProfile profile = null;
		boolean newCloak = false;
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(!stack.func_190926_b())
			{
				// A second cloak or a second head fails its branch and hits the final else, so
				// duplicates reject the grid.
				if(stack.func_77973_b() == ItemsPC.SILKY_FLESH_CLOAK_NEW && !newCloak)
					newCloak = true;
				// Player head (damage 3) carrying an owner tag
				else if(stack.func_77973_b() == Items.field_151144_bL && stack.func_77952_i() == 3 && stack.func_77942_o() && profile == null)
				{
					// Owner stored as a bare name: a profile is built from that name alone for
					// TileEntitySkull to complete.
					if(stack.func_77978_p().func_150297_b("SkullOwner", 8))
					{
						profile = TileEntitySkull.func_174884_b(new GameProfile(null, stack.func_77978_p().func_74779_i("SkullOwner")));
						continue;
					}
					if(stack.func_77978_p().func_150297_b("SkullOwner", 10))
					{
						NBTTagCompound tag = stack.func_77978_p().func_74775_l("SkullOwner");
						profile = TileEntitySkull.func_174884_b(NBTUtil.func_152459_a(tag));
						continue;
					}
					// A tagged head with no usable owner entry is refused.
					return ItemStack.field_190927_a;
				} else
					return ItemStack.field_190927_a;
			}
		}
		// Both parts are required; a lone cloak leaves profile null and gives the empty stack.
		if(newCloak && profile != null)
		{
			ItemStack cloak = new ItemStack(ItemsPC.SILKY_FLESH_CLOAK);
			NBTTagCompound tag = cloak.func_77978_p();
			if(tag == null)
				cloak.func_77982_d(tag = new NBTTagCompound());
			// Every new binding starts with Charge 0.
			tag.func_74782_a("Target", NBTUtil.func_180708_a(new NBTTagCompound(), profile));
			tag.func_74768_a("Charge", 0);
			cloak.func_77982_d(tag);
			return cloak;
		}
		return ItemStack.field_190927_a;
	}
	
	@Override
	public boolean func_194133_a(int width, int height)
	{
		// Two ingredients need two slots: 1x1 fails, 1x2 passes.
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
	
	@Override
	@Nullable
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
