// Stand-in for Minecraft: an entity's world, position, size, motion, age, state and persistent data.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.scoreboard.Team;
import net.minecraft.world.World;

public class Entity
{
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	public int field_70173_aa;
	public boolean sneaking, invisible;
	public Team team;
	protected UUID uuid = UUID.randomUUID();
	private final NBTTagCompound entityData = new NBTTagCompound();

	public Entity(World world)
	{
		field_70170_p = world;
	}

	public NBTTagCompound getEntityData()
	{
		return entityData;
	}

	public UUID func_110124_au()
	{
		return uuid;
	}

	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}

	public double func_70092_e(double x, double y, double z)
	{
		return (field_70165_t - x) * (field_70165_t - x) + (field_70163_u - y) * (field_70163_u - y) + (field_70161_v - z) * (field_70161_v - z);
	}

	public double func_70068_e(Entity other)
	{
		return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
	}

	public boolean func_70093_af()
	{
		return sneaking;
	}

	/**
	 * Ignores the player, unlike Minecraft, where spectators and teammates allowed to see friendly
	 * invisibles see it.
	 */
	public boolean func_98034_c(EntityPlayer player)
	{
		return invisible;
	}

	public Team func_96124_cp()
	{
		return team;
	}

	/**
	 * Always false here; Minecraft returns whether the entity has passengers.
	 */
	public boolean func_184207_aI()
	{
		return false;
	}
}
