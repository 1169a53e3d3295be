/*
 * Builds vanilla shaped and shapeless recipe objects from loose varargs lists of pattern rows and
 * ingredients. Both methods turn each component into an Ingredient by the same type test: an Item
 * directly, a Block through its item, ItemStack values through func_77946_l, a String as an ore
 * dictionary name, and an Ingredient as is. The shaped builder also flattens its rows into one
 * string and maps each character to a slot.
 */
package tk.galdario.comm2.playercloaks.utils;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.oredict.OreIngredient;

public class RecipeParser
{
	public static ShapedRecipes parseShapedRecipe(String group, ItemStack stack, Object... recipeComponents)
	{
		Loader.instance().activeModContainer();
		
		String pattern = "";
		int i = 0;
		int width = 0;
		int height = 0;
		
		// Rows come either as one String[] first argument or as leading String arguments; either
		// way i ends at the first key character.
		if(recipeComponents[i] instanceof String[])
		{
			String[] rows = (String[]) recipeComponents[i++];
			
			for(String row : rows)
			{
				++height;
				// Width is overwritten for each row, so the last row's length sets the grid width.
				width = row.length();
				pattern = pattern + row;
			}
		} else
			while(recipeComponents[i] instanceof String)
			{
				String row = (String) recipeComponents[i++];
				++height;
				width = row.length();
				pattern = pattern + row;
			}
		
		Map<Character, Ingredient> map = Maps.newHashMap();
		
		// Remaining components are read as key/value pairs: a Character, then what it stands for.
		for(; i < recipeComponents.length; i += 2)
		{
			Character character = (Character) recipeComponents[i];
			Ingredient ingredient = null;
			
			if(recipeComponents[i + 1] instanceof Item)
				ingredient = Ingredient.func_193367_a((Item) recipeComponents[i + 1]);
			else if(recipeComponents[i + 1] instanceof Block)
				ingredient = Ingredient.func_193367_a(Item.func_150898_a((Block) recipeComponents[i + 1]));
			else if(recipeComponents[i + 1] instanceof ItemStack)
				ingredient = Ingredient.func_193369_a(((ItemStack) recipeComponents[i + 1]).func_77946_l());
			else if(recipeComponents[i + 1] instanceof ItemStack[])
			{
				// clone() gives a separate array, so replacing its elements leaves the caller's
				// array untouched.
				ItemStack[] items = ((ItemStack[]) recipeComponents[i + 1]).clone();
				for(int l = 0; l < items.length; ++l)
				{
					items[l] = items[l].func_77946_l();
				}
				ingredient = Ingredient.func_193369_a(items);
			} else if(recipeComponents[i + 1] instanceof String)
				ingredient = new OreIngredient((String) recipeComponents[i + 1]);
			else if(recipeComponents[i + 1] instanceof Ingredient)
				ingredient = (Ingredient) recipeComponents[i + 1];
			
			map.put(character, ingredient);
		}
		
		// Every slot starts as the empty-ingredient default, so spaces or characters without a key
		// stay empty.
		NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
		
		for(int l = 0; l < width * height; ++l)
		{
			// Row-major index: rows "AB" and "CA" give pattern "ABCA" with width 2, so slot 3 (row
			// 1, column 1) maps to A.
			char c = pattern.charAt(l);
			
			if(map.containsKey(c))
				ingredients.set(l, map.get(c));
		}
		
		return new ShapedRecipes(group, width, height, ingredients, stack);
	}
	
	public static ShapelessRecipes parseShapelessRecipe(String group, ItemStack stack, Object... recipeComponents)
	{
		Loader.instance().activeModContainer();
		
		NonNullList<Ingredient> list = NonNullList.func_191196_a();
		
		for(Object object : recipeComponents)
		{
			Ingredient ingredient = null;
			
			if(object instanceof Item)
				ingredient = Ingredient.func_193367_a((Item) object);
			else if(object instanceof Block)
				ingredient = Ingredient.func_193367_a(Item.func_150898_a((Block) object));
			else if(object instanceof ItemStack)
				ingredient = Ingredient.func_193369_a(((ItemStack) object).func_77946_l());
			else if(object instanceof ItemStack[])
			{
				ItemStack[] items = ((ItemStack[]) object).clone();
				for(int l = 0; l < items.length; ++l)
				{
					items[l] = items[l].func_77946_l();
				}
				ingredient = Ingredient.func_193369_a(items);
			} else if(object instanceof String)
				ingredient = new OreIngredient((String) object);
			else if(object instanceof Ingredient)
				ingredient = (Ingredient) object;
			
			// Unrecognised component types abort with the offending class name in the message.
			if(ingredient == null)
				throw new IllegalArgumentException("Invalid shapeless recipe: unknown type " + object.getClass().getName() + "!");
			else
				list.add(ingredient);
		}
		
		return new ShapelessRecipes(group, stack, list);
	}
}
