// Stand-in for Minecraft: a player on the client, with its tab-list info that holds its textures.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer
{
	private final NetworkPlayerInfo playerInfo;

	public AbstractClientPlayer(World world, GameProfile profile)
	{
		super(world, profile);
		playerInfo = new NetworkPlayerInfo(profile);
	}

	public NetworkPlayerInfo func_175155_b()
	{
		// Never null here; the game looks the info up from the connection and can give null.
		return playerInfo;
	}
}
