// Stand-in for Minecraft: a text, such as an entity's display name.
package net.minecraft.util.text;

public interface ITextComponent
{
	String func_150254_d();
}
