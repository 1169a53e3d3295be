// Stand-in for the game client: its player, world and managers.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.world.World;

public class Minecraft
{
	private static final Minecraft INSTANCE = new Minecraft();
	public EntityPlayerSP field_71439_g;
	public World field_71441_e;
	private final SkinManager skinManager = new SkinManager();
	private final RenderManager renderManager = new RenderManager();
	private final RenderItem renderItem = new RenderItem();

	public static Minecraft func_71410_x()
	{
		return INSTANCE;
	}

	public static boolean func_71382_s()
	{
		// Always true here; the game's answer follows its settings.
		return true;
	}

	public SkinManager func_152342_ad()
	{
		return skinManager;
	}

	public RenderManager func_175598_ae()
	{
		return renderManager;
	}

	public RenderItem func_175599_af()
	{
		return renderItem;
	}
}
