// Stand-in for Minecraft's skin manager: a profile's skin is "skins/<id>", with no model metadata.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.util.ResourceLocation;

public class SkinManager
{
	public void func_152790_a(GameProfile profile, SkinAvailableCallback callback, boolean requireSecure)
	{
		// Calls back at once, unlike Minecraft, which loads skins asynchronously.
		callback.func_180521_a(MinecraftProfileTexture.Type.SKIN, new ResourceLocation("skins/" + profile.getId()), new MinecraftProfileTexture(null));
	}

	public interface SkinAvailableCallback
	{
		void func_180521_a(MinecraftProfileTexture.Type type, ResourceLocation location, MinecraftProfileTexture texture);
	}
}
