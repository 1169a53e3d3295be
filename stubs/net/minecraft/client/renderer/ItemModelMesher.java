// Stand-in for Minecraft: remembers each item's model location.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher
{
	public final Map<Item, ModelResourceLocation> locations = new HashMap<>();

	public void func_178086_a(Item item, int meta, ModelResourceLocation location)
	{
		// Meta is ignored; the game keeps a model for each meta.
		locations.put(item, location);
	}
}
