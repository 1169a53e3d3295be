// Stand-in for Minecraft: a profile written to NBT as "Name" and "Id" strings, and read back.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class NBTUtil
{
	public static NBTTagCompound func_180708_a(NBTTagCompound nbt, GameProfile profile)
	{
		if(profile.getName() != null)
			nbt.func_74778_a("Name", profile.getName());
		if(profile.getId() != null)
			nbt.func_74778_a("Id", profile.getId().toString());
		return nbt;
	}

	public static GameProfile func_152459_a(NBTTagCompound nbt)
	{
		if(!nbt.func_150297_b("Name", 8) && !nbt.func_150297_b("Id", 8))
			return null;
		UUID id;
		try
		{
			id = UUID.fromString(nbt.func_74779_i("Id"));
		} catch(IllegalArgumentException e)
		{
			id = null;
		}
		return new GameProfile(id, nbt.func_150297_b("Name", 8) ? nbt.func_74779_i("Name") : null);
	}
}
