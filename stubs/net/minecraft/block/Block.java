// Stand-in for Minecraft: a block, known to items through Item.BLOCK_TO_ITEM.
package net.minecraft.block;

public class Block
{
}
