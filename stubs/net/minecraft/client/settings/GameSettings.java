// Stand-in for Minecraft: the client's options (0 for first-person view).
package net.minecraft.client.settings;

public class GameSettings
{
	public int field_74320_O;
}
