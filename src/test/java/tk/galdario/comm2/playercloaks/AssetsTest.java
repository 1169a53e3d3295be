/*
 * Checks how the cloak shows on the client after the mod loads once as a client. It checks the
 * tooltip lines the silky flesh cloak builds from the en_us lang file for its Charge and Target
 * tags. It also checks that each item got an inventory model location and that its model JSON and
 * texture PNG are on the classpath.
 */
package tk.galdario.comm2.playercloaks;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.comm2.playercloaks.init.ItemsPC;

public class AssetsTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		// No config text is given, so no config file is written; the client side is needed for the
		// model registrations read below.
		Host.load(Side.CLIENT, null);
	}

	static List<String> tooltip(ItemStack stack)
	{
		// A fresh list on each call, so an assertion sees only the lines of that one call.
		List<String> lines = new ArrayList<>();
		ItemsPC.SILKY_FLESH_CLOAK.func_77624_a(stack, null, lines, null);
		return lines;
	}

	@Test
	public void tooltipShowsChargeAndTargetFromTheLangFile()
	{
		ItemStack cloak = new ItemStack(ItemsPC.SILKY_FLESH_CLOAK);
		assertEquals(Arrays.asList("Charge: 0/600"), tooltip(cloak));
		// The stack must carry a tag by now, or the write on the next line would fail.
		assertNotNull(cloak.func_77978_p());
		cloak.func_77978_p().func_74768_a("Charge", 5);
		// The profile has no id, so only the name Bob can reach the "Attuned to Bob" line.
		cloak.func_77983_a("Target", NBTUtil.func_180708_a(new NBTTagCompound(), new GameProfile(null, "Bob")));
		assertEquals(Arrays.asList("Charge: 5/600", "Attuned to Bob"), tooltip(cloak));
	}

	@Test
	public void initRegistersEachItemModelAndItsFilesShip()
	{
		for(Item item : new Item[] {ItemsPC.SILKY_FLESH, ItemsPC.SILKY_FLESH_CLOAK_NEW, ItemsPC.SILKY_FLESH_CLOAK})
		{
			// Strips the domain: playercloaks:x gives x, which names both the model JSON and the
			// PNG looked up below.
			String name = item.getRegistryName().toString().substring("playercloaks:".length());
			// The mesher keeps one location per item, so this reads back what the mod registered,
			// formatted as domain:path#inventory.
			assertEquals("playercloaks:" + name + "#inventory", Minecraft.func_71410_x().func_175599_af().func_175037_a().locations.get(item).toString());
			assertNotNull(getClass().getResource("/assets/playercloaks/models/item/" + name + ".json"));
			assertNotNull(getClass().getResource("/assets/playercloaks/textures/items/" + name + ".png"));
		}
	}
}
