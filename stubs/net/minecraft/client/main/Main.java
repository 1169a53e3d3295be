// Stand-in for the game client's entry point: loads the mod for the client side as Forge does.
package net.minecraft.client.main;

import java.io.File;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import tk.galdario.comm2.playercloaks.PlayerCloaksMod;

public class Main
{
	public static void main(String[] args) throws Exception
	{
		try
		{
			// Only loads the mod; the game's entry point also starts the client.
			Loader.instance().loadMod(PlayerCloaksMod.class, Side.CLIENT, new File("run/config"));
		} catch(RuntimeException e)
		{
			System.out.println("Player Cloaks failed to load: " + e.getMessage());
			System.exit(1);
		}
		System.out.println("Player Cloaks loaded.");
	}
}
