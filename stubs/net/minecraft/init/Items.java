// Stand-in for Minecraft: the vanilla items that the mod crafts with.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
	public static final Item field_151007_F = new Item().setRegistryName("minecraft:string");
	public static final Item field_151078_bh = new Item().setRegistryName("minecraft:rotten_flesh");
	public static final Item field_151156_bN = new Item().setRegistryName("minecraft:nether_star");
	public static final Item field_151144_bL = new Item().setRegistryName("minecraft:skull");
}
