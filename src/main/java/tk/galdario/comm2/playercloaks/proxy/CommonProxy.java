/*
 * Server-side defaults: init does nothing, getClientPlayer returns null and dis ignores its input.
 */
package tk.galdario.comm2.playercloaks.proxy;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class CommonProxy
{
	public void init()
	{
	}
	
	public EntityPlayer getClientPlayer()
	{
		return null;
	}
	
	public void dis(UUID player, NBTTagCompound gp)
	{
	}
}
