// Stand-in for Minecraft's OpenGL state: does nothing.
package net.minecraft.client.renderer;

public class GlStateManager
{
	/**
	 * Empty here; the game changes OpenGL state.
	 */
	public static void func_179092_a(int func, float ref)
	{
	}
}
