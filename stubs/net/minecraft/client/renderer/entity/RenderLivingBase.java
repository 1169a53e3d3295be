// Stand-in for Minecraft: a living entity's renderer, with the name tag ranges.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.EntityLivingBase;

/**
 * Takes no model or render manager, unlike the game's constructor.
 */
public class RenderLivingBase<T extends EntityLivingBase>
{
	public static final float NAME_TAG_RANGE = 64.0F;
	public static final float NAME_TAG_RANGE_SNEAK = 32.0F;
	private final FontRenderer fontRenderer = new FontRenderer();

	public RenderManager func_177068_d()
	{
		return Minecraft.func_71410_x().func_175598_ae();
	}

	public FontRenderer func_76983_a()
	{
		return fontRenderer;
	}
}
