// Stand-in for Forge: the game's item and recipe registries.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ForgeRegistries
{
	public static final IForgeRegistry<Item> ITEMS = create();
	public static final IForgeRegistry<IRecipe> RECIPES = create();

	private static <V extends IForgeRegistryEntry<V>> IForgeRegistry<V> create()
	{
		Map<ResourceLocation, V> entries = new HashMap<>();
		return new IForgeRegistry<V>()
		{
			@Override
			public void register(V value)
			{
				// A repeated or null name is accepted here, while Forge throws for either.
				entries.put(value.getRegistryName(), value);
			}

			@Override
			public V getValue(ResourceLocation key)
			{
				return entries.get(key);
			}
		};
	}
}
