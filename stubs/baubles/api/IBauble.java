// Stand-in for the Baubles API: an item worn in a bauble slot, called by Baubles while worn.
package baubles.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/**
 * Lacks the canEquip, canUnequip and willAutoSync defaults that Baubles declares.
 */
public interface IBauble
{
	BaubleType getBaubleType(ItemStack itemstack);

	default void onWornTick(ItemStack itemstack, EntityLivingBase player)
	{
	}

	default void onEquipped(ItemStack itemstack, EntityLivingBase player)
	{
	}

	default void onUnequipped(ItemStack itemstack, EntityLivingBase player)
	{
	}
}
