// Stand-in for Minecraft: completes a skull's profile, giving a name-only one the offline player id.
package net.minecraft.tileentity;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class TileEntitySkull
{
	public static GameProfile func_174884_b(GameProfile profile)
	{
		if(profile == null || profile.getId() != null || profile.getName() == null)
			return profile;
		// Minecraft instead looks the name up in its profile cache and fills in textures.
		return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8)), profile.getName());
	}
}
