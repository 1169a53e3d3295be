// Stand-in for Minecraft: the client's own player.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer
{
	/**
	 * Needs no game or connection here, unlike the game's constructor.
	 */
	public EntityPlayerSP(World world, GameProfile profile)
	{
		super(world, profile);
	}
}
