// Stand-in for Minecraft: a world, client (remote) or server, its dimension, random and players.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Unlike Minecraft, whose World is abstract and is handed a ready WorldProvider, this stub builds
 * its own provider from the dimension number alone.
 */
public class World
{
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public Random field_73012_v = new Random();
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();

	public World(boolean remote, int dimension)
	{
		field_72995_K = remote;
		field_73011_w = new WorldProvider(dimension);
	}

	public EntityPlayer func_152378_a(UUID id)
	{
		for(EntityPlayer player : field_73010_i)
			if(player.func_110124_au().equals(id))
				return player;
		return null;
	}
}
