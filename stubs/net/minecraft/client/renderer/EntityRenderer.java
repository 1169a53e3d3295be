// Stand-in for Minecraft: draws a name plate through the font renderer.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;

public class EntityRenderer
{
	public static void func_189692_a(FontRenderer fr, String str, float x, float y, float z, int verticalShift, float viewerYaw, float viewerPitch, boolean isThirdPersonFrontal, boolean isSneaking)
	{
		// Ignores position, angles and sneaking, which the game uses to place the plate.
		fr.func_78276_b(str, 0, verticalShift, -1);
	}
}
