/*
 * Holds the mod's three item singletons, built once when the class loads: two plain items
 * configured inline, and the cloak, whose setup lives in its own constructor.
 */
package tk.galdario.comm2.playercloaks.init;

import net.minecraft.item.Item;

import tk.galdario.comm2.playercloaks.items.ItemSilkyFleshCloak;

public class ItemsPC
{
	public static final Item SILKY_FLESH = new Item().setRegistryName("silky_flesh").func_77655_b("playercloaks:silky_flesh");
	public static final Item SILKY_FLESH_CLOAK_NEW = new Item().setRegistryName("silky_flesh_cloak_new").func_77655_b("playercloaks:silky_flesh_cloak_new").func_77625_d(1);

	public static final ItemSilkyFleshCloak SILKY_FLESH_CLOAK = new ItemSilkyFleshCloak();
}
