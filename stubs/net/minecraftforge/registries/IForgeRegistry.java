// Stand-in for Forge: a registry of entries keyed by their registry names.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>>
{
	void register(V value);

	V getValue(ResourceLocation key);
}
