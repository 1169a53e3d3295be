/*
 * Defines a Baubles body-slot cloak whose stack tag holds a Charge counter and a Target profile
 * compound. While it is worn, every 20 ticks on the side where field_72995_K is false, it spends
 * one charge and one damage point. It also copies Target into the wearer's entity data under
 * "PlayerCloaks_Dis" and broadcasts a "dis" packet with the wearer's id and, while charged, the
 * target. Equipping repeats that copy and broadcast without spending charge. Unequipping clears
 * the key and broadcasts a packet with no target.
 */
package tk.galdario.comm2.playercloaks.items;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import com.mojang.authlib.GameProfile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.comm2.playercloaks.utils.NetworkPC;

public class ItemSilkyFleshCloak extends Item implements IBauble
{
	public ItemSilkyFleshCloak()
	{
		func_77625_d(1);
		func_77655_b("playercloaks:silky_flesh_cloak");
		setRegistryName("silky_flesh_cloak");
		// CHARGE_CAP is initialised before any instance is built, so this passes 600 * 3 = 1800.
		func_77656_e(CHARGE_CAP * 3);
	}

	/**
	 * Shown in the tooltip as the upper bound; nothing in this class clamps Charge to it.
	 */
	public static int CHARGE_CAP = 600;

	/**
	 * allows items to add custom lines of information to the mouseover description
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		// A stack without a tag gets an empty one attached, so the reads below see Charge 0 and no
		// Target.
		if(nbt == null)
			stack.func_77982_d(nbt = new NBTTagCompound());
		tooltip.add(I18n.func_135052_a("item.playercloaks:silky_flesh_cloak.charge", nbt.func_74762_e("Charge"), CHARGE_CAP));
		// Type 10 is an NBT compound, so the attuned line appears only when Target is a compound
		// and shows its Name string.
		if(nbt.func_150297_b("Target", 10))
		{
			tooltip.add(I18n.func_135052_a("item.playercloaks:silky_flesh_cloak.attuned", nbt.func_74775_l("Target").func_74779_i("Name")));
		}
	}

	@Override
	public BaubleType getBaubleType(ItemStack itemstack)
	{
		return BaubleType.BODY;
	}

	public void onWornTick(ItemStack stack, EntityLivingBase player)
	{
		// Work runs once per 20 counter values, and only where field_72995_K is false.
		if(player.field_70173_aa % 20 == 0 && !player.field_70170_p.field_72995_K)
		{
			NBTTagCompound nbt = stack.func_77978_p();
			if(nbt == null)
				stack.func_77982_d(nbt = new NBTTagCompound());
			int charge = nbt.func_74762_e("Charge");

			NBTTagCompound pkt = new NBTTagCompound();
			pkt.func_186854_a("Player", player.func_110124_au());

			// With 3 charge, three passes keep the target applied and the fourth removes it,
			// sending a packet without Dis.
			if(charge > 0)
			{
				nbt.func_74768_a("Charge", charge - 1);
				stack.func_77972_a(1, player);
				// Entity data receives the result of func_74737_b, while the packet carries the
				// stack's own Target compound.
				player.getEntityData().func_74782_a("PlayerCloaks_Dis", nbt.func_74775_l("Target").func_74737_b());
				pkt.func_74782_a("Dis", nbt.func_74775_l("Target"));
			} else
			{
				player.getEntityData().func_82580_o("PlayerCloaks_Dis");
			}

			NetworkPC.INSTANCE.sendToAllAround("dis", pkt, NetworkPC.point(player, 192.0));
		}
	}

	public void onEquipped(ItemStack stack, EntityLivingBase player)
	{
		if(!player.field_70170_p.field_72995_K)
		{
			NBTTagCompound nbt = stack.func_77978_p();
			if(nbt == null)
				stack.func_77982_d(nbt = new NBTTagCompound());
			int charge = nbt.func_74762_e("Charge");

			NBTTagCompound pkt = new NBTTagCompound();
			pkt.func_186854_a("Player", player.func_110124_au());

			// This is the same branch as onWornTick but spends no charge, so a charged cloak
			// applies its target at once instead of at the next 20-tick pass.
			if(charge > 0)
			{
				player.getEntityData().func_74782_a("PlayerCloaks_Dis", nbt.func_74775_l("Target").func_74737_b());
				pkt.func_74782_a("Dis", nbt.func_74775_l("Target"));
			} else
			{
				player.getEntityData().func_82580_o("PlayerCloaks_Dis");
			}

			NetworkPC.INSTANCE.sendToAllAround("dis", pkt, NetworkPC.point(player, 192.0));
		}
	}

	@Override
	public void onUnequipped(ItemStack itemstack, EntityLivingBase player)
	{
		// Unlike the other hooks, this has no side check, and it always sends a packet without
		// Dis.
		player.getEntityData().func_82580_o("PlayerCloaks_Dis");
		NBTTagCompound pkt = new NBTTagCompound();
		pkt.func_186854_a("Player", player.func_110124_au());
		NetworkPC.INSTANCE.sendToAllAround("dis", pkt, NetworkPC.point(player, 192.0));
	}

	@Override
	public boolean func_179215_a(NBTTagCompound nbt)
	{
		super.func_179215_a(nbt);
		// Returns true only when Target is a compound, which is then rebuilt from the profile that
		// TileEntitySkull.func_174884_b returns for it.
		if(nbt.func_150297_b("Target", 10))
		{
			GameProfile profile = TileEntitySkull.func_174884_b(NBTUtil.func_152459_a(nbt.func_74775_l("Target")));
			nbt.func_74782_a("Target", NBTUtil.func_180708_a(new NBTTagCompound(), profile));
			return true;
		}
		return false;
	}
}
