// Stand-in for Minecraft: the entity the client views from, and its view angles.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

public class RenderManager
{
	public Entity field_78734_h;
	public float field_78735_i, field_78732_j;
	public GameSettings field_78733_k = new GameSettings();
}
