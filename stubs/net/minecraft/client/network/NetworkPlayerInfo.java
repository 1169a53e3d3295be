// Stand-in for Minecraft: a client player's profile, textures and skin model.
package net.minecraft.client.network;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class NetworkPlayerInfo
{
	private final GameProfile profile;
	public boolean field_178864_d;
	public final Map<MinecraftProfileTexture.Type, ResourceLocation> field_187107_a = Maps.newEnumMap(MinecraftProfileTexture.Type.class);
	public String field_178863_g;

	public NetworkPlayerInfo(GameProfile profile)
	{
		this.profile = profile;
	}

	/** Loads the own profile's textures through the skin manager, unless loaded. */
	public void func_178841_j()
	{
		// Not synchronized here; the game runs this check and load under a lock on the info.
		if(field_178864_d)
			return;
		field_178864_d = true;
		Minecraft.func_71410_x().func_152342_ad().func_152790_a(profile, (type, location, texture) ->
		{
			field_187107_a.put(type, location);
			if(type == MinecraftProfileTexture.Type.SKIN)
				field_178863_g = texture.getMetadata("model") == null ? "default" : texture.getMetadata("model");
		}, true);
	}
}
