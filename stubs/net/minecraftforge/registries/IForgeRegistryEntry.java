// Stand-in for Forge: something kept in a registry under its registry name.
package net.minecraftforge.registries;

import com.google.common.reflect.TypeToken;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V>
{
	V setRegistryName(ResourceLocation name);

	ResourceLocation getRegistryName();

	Class<V> getRegistryType();

	@SuppressWarnings({"unchecked", "serial"})
	public static class Impl<V> implements IForgeRegistryEntry<V>
	{
		private final TypeToken<V> token = new TypeToken<V>(getClass())
		{
		};
		private ResourceLocation registryName;

		/** A name without a domain takes the modid of the mod being loaded. */
		public final V setRegistryName(String name)
		{
			return setRegistryName(new ResourceLocation(name.contains(":") ? name : Loader.instance().activeModContainer().getModId() + ":" + name));
		}

		public final V setRegistryName(ResourceLocation name)
		{
			// Setting a name twice just replaces it here, while Forge throws IllegalStateException
			// once a name is set.
			registryName = name;
			return (V) this;
		}

		public final ResourceLocation getRegistryName()
		{
			return registryName;
		}

		public final Class<V> getRegistryType()
		{
			return (Class<V>) token.getRawType();
		}
	}
}
