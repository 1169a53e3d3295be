// Stand-in for Minecraft: a player, built from a world and a profile whose id it takes.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase
{
	private final GameProfile profile;

	public EntityPlayer(World world, GameProfile profile)
	{
		super(world);
		this.profile = profile;
		uuid = profile.getId();
	}

	public GameProfile func_146103_bH()
	{
		return profile;
	}

	@Override
	public float func_70047_e()
	{
		// Fixed here, unlike Minecraft, which lowers it when sneaking, sleeping or gliding.
		return 1.62F;
	}

	public ITextComponent func_145748_c_()
	{
		return profile::getName;
	}
}
