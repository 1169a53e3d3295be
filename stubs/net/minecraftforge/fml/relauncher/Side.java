// Stand-in for FML: the two sides of the game.
package net.minecraftforge.fml.relauncher;

public enum Side
{
	CLIENT, SERVER
}
