/*
 * Checks the mod's crafting recipes by looking them up in the recipe registry under the
 * playercloaks domain. Each lookup runs match and then result on a grid built from the given
 * slots, as the game would. The grid is 3 wide with as many rows as the slots fill. It covers
 * silky flesh and the new cloak, imbuing a new cloak with a head's owner, charging with silky
 * flesh, and the shaped and shapeless forms RecipeParser takes.
 */
package tk.galdario.comm2.playercloaks;

import static org.junit.Assert.*;

import com.google.common.collect.ObjectArrays;

import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.comm2.playercloaks.init.ItemsPC;
import tk.galdario.comm2.playercloaks.utils.RecipeParser;

public class CraftingTest
{
	/**
	 * The empty stack serves both as an empty slot and as the no-result value.
	 */
	static final ItemStack E = ItemStack.field_190927_a;

	@BeforeClass
	public static void load() throws Exception
	{
		Host.load(Side.CLIENT, null);
	}

	static InventoryCrafting grid(ItemStack... slots)
	{
		// The row count is slots.length / 3, so callers pass multiples of three: 3 slots give a
		// 3x1 grid and 9 give 3x3.
		InventoryCrafting inv = new InventoryCrafting(3, slots.length / 3);
		for(int i = 0; i < slots.length; ++i)
			inv.func_70299_a(i, slots[i]);
		return inv;
	}

	/** Crafts as the game does: the result when the recipe matches, else nothing. */
	static ItemStack craft(IRecipe recipe, ItemStack... slots)
	{
		InventoryCrafting inv = grid(slots);
		// The recipes must match with no world passed.
		return recipe.func_77569_a(inv, null) ? recipe.func_77572_b(inv) : E;
	}

	static ItemStack craft(String name, ItemStack... slots)
	{
		return craft(ForgeRegistries.RECIPES.getValue(new ResourceLocation("playercloaks", name)), slots);
	}

	static ItemStack stack(Item item)
	{
		return new ItemStack(item);
	}

	static ItemStack head(String key, NBTTagCompound owner)
	{
		ItemStack head = new ItemStack(Items.field_151144_bL, 1, 3);
		// A null owner gives a head with no tag at all, the ownerless case.
		if(owner != null)
			head.func_77983_a(key, owner);
		return head;
	}

	static ItemStack cloak(int charge)
	{
		ItemStack cloak = stack(ItemsPC.SILKY_FLESH_CLOAK);
		// The tag is set first so that Charge can be written into it.
		cloak.func_77982_d(new NBTTagCompound());
		cloak.func_77978_p().func_74768_a("Charge", charge);
		return cloak;
	}

	@Test
	public void silkyFleshFromStringAroundRottenFlesh()
	{
		ItemStack s = stack(Items.field_151007_F), r = stack(Items.field_151078_bh);
		// Eight string around one rotten flesh give exactly one silky flesh; with a corner left
		// empty there is no result.
		ItemStack out = craft("silky_flesh", s, s, s, s, r, s, s, s, s);
		assertSame(ItemsPC.SILKY_FLESH, out.func_77973_b());
		assertEquals(1, out.func_190916_E());
		assertTrue(craft("silky_flesh", s, s, s, s, r, s, s, s, E).func_190926_b());
	}

	@Test
	public void newCloakFromSilkyFleshAndNetherStar()
	{
		ItemStack s = stack(ItemsPC.SILKY_FLESH), n = stack(Items.field_151156_bN);
		assertSame(ItemsPC.SILKY_FLESH_CLOAK_NEW, craft("silky_flesh_cloak_new", s, n, s, s, E, s, s, E, s).func_77973_b());
	}

	@Test
	public void imbuingTakesTheHeadOwnerAsTarget()
	{
		NBTTagCompound owner = new NBTTagCompound();
		owner.func_74778_a("Name", "Bob");
		owner.func_74778_a("Id", new UUID(1, 2).toString());
		// Imbuing copies the Id of the SkullOwner compound into Target, and the result gets a
		// Charge of 0 stored with that tag type.
		ItemStack out = craft("silky_flesh_imbue", stack(ItemsPC.SILKY_FLESH_CLOAK_NEW), head("SkullOwner", owner), E);
		assertSame(ItemsPC.SILKY_FLESH_CLOAK, out.func_77973_b());
		assertEquals(owner.func_74779_i("Id"), out.func_77978_p().func_74775_l("Target").func_74779_i("Id"));
		assertTrue(out.func_77978_p().func_150297_b("Charge", 3));
		assertEquals(0, out.func_77978_p().func_74762_e("Charge"));

		// A head whose SkullOwner is a plain name string, not a compound, still yields a Target
		// with that name; the cloak may sit in any slot.
		ItemStack named = new ItemStack(Items.field_151144_bL, 1, 3);
		named.func_77982_d(new NBTTagCompound());
		named.func_77978_p().func_74778_a("SkullOwner", "Bob");
		out = craft("silky_flesh_imbue", named, E, stack(ItemsPC.SILKY_FLESH_CLOAK_NEW));
		assertEquals("Bob", out.func_77978_p().func_74775_l("Target").func_74779_i("Name"));
	}

	@Test
	public void imbuingRefusesExtraCloaksHeadsOwnerlessHeadsAndOtherItems()
	{
		NBTTagCompound owner = new NBTTagCompound();
		owner.func_74778_a("Name", "Bob");
		ItemStack c = stack(ItemsPC.SILKY_FLESH_CLOAK_NEW), h = head("SkullOwner", owner);
		// Refused in turn: two cloaks, two heads, a head with no tag, an owner under a key other
		// than SkullOwner, and a stray item.
		assertTrue(craft("silky_flesh_imbue", c, h, c).func_190926_b());
		assertTrue(craft("silky_flesh_imbue", c, h, h).func_190926_b());
		assertTrue(craft("silky_flesh_imbue", c, head(null, null), E).func_190926_b());
		assertTrue(craft("silky_flesh_imbue", c, head("Other", owner), E).func_190926_b());
		assertTrue(craft("silky_flesh_imbue", c, h, stack(Items.field_151007_F)).func_190926_b());
	}

	@Test
	public void chargingAddsOnePerSilkyFleshToACopy()
	{
		ItemStack cloak = cloak(3), f = stack(ItemsPC.SILKY_FLESH);
		// Two silky flesh add 2, so 3 becomes 5 on the result.
		ItemStack out = craft("silky_flesh_charge", f, cloak, f);
		assertEquals(5, out.func_77978_p().func_74762_e("Charge"));
		// The cloak in the grid keeps 3, so the result is built on a copy.
		assertEquals(3, cloak.func_77978_p().func_74762_e("Charge"));
	}

	@Test
	public void chargingRefusesOverTheCapSecondCloaksAndOtherItems()
	{
		ItemStack f = stack(ItemsPC.SILKY_FLESH);
		// 599 + 2 = 601 passes the 600 cap that the tooltip shows, so there is no result.
		assertTrue(craft("silky_flesh_charge", cloak(599), f, f).func_190926_b());
		assertTrue(craft("silky_flesh_charge", cloak(1), f, cloak(1)).func_190926_b());
		assertTrue(craft("silky_flesh_charge", cloak(1), f, stack(Items.field_151007_F)).func_190926_b());
		// A cloak alone and flesh with no cloak are both refused.
		assertTrue(craft("silky_flesh_charge", cloak(1), E, E).func_190926_b());
		assertTrue(craft("silky_flesh_charge", f, f, E).func_190926_b());
	}

	@Test
	public void parserTakesRowsEitherWayAndEveryIngredientKind()
	{
		// A new block mapped to its own item, so the block key must match that item in the grid.
		Block block = new Block();
		Item blockItem = new Item();
		Item.BLOCK_TO_ITEM.put(block, blockItem);
		OreDictionary.registerOre("gemStar", stack(Items.field_151156_bN));
		ItemStack out = stack(ItemsPC.SILKY_FLESH);
		// One key for each ingredient form the parser takes: item, block, ore name, stack array,
		// stack and Ingredient.
		Object[] keys = {'a', Items.field_151007_F, 'b', block, 'c', "gemStar", 'd', new ItemStack[] {stack(Items.field_151078_bh)}, 'e', stack(Items.field_151144_bL), 'f', Ingredient.func_193367_a(ItemsPC.SILKY_FLESH)};
		// Fits rows abc/def/" g ". The g has no key, so the recipe must match only with that slot
		// empty, and string put there makes the match fail.
		ItemStack[] match = {stack(Items.field_151007_F), stack(blockItem), stack(Items.field_151156_bN), stack(Items.field_151078_bh), stack(Items.field_151144_bL), stack(ItemsPC.SILKY_FLESH), E, E, E};
		// The rows are given first as one String array, then as separate strings.
		for(Object[] rows : new Object[][] {{new String[] {"abc", "def", " g "}}, {"abc", "def", " g "}})
		{
			IRecipe recipe = RecipeParser.parseShapedRecipe("g", out, ObjectArrays.concat(rows, keys, Object.class));
			assertSame(ItemsPC.SILKY_FLESH, craft(recipe, match).func_77973_b());
			match[7] = stack(Items.field_151007_F);
			assertTrue(craft(recipe, match).func_190926_b());
			match[7] = E;
		}

		IRecipe shapeless = RecipeParser.parseShapelessRecipe("g", out, Items.field_151007_F, block, "gemStar", new ItemStack[] {stack(Items.field_151078_bh)}, stack(Items.field_151144_bL), Ingredient.func_193367_a(ItemsPC.SILKY_FLESH));
		// The same six items in scattered slots still match the shapeless recipe.
		assertSame(ItemsPC.SILKY_FLESH, craft(shapeless, match[5], E, match[4], match[3], match[2], match[1], E, match[0], E).func_77973_b());
		// A number is no ingredient form, so parsing throws.
		assertThrows(IllegalArgumentException.class, () -> RecipeParser.parseShapelessRecipe("g", out, 42));
	}
}
