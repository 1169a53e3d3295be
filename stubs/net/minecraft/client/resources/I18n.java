// Stand-in for Minecraft: formats an entry of the loaded mod's assets/<modid>/lang/en_us.lang, else gives the key.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraftforge.fml.common.Loader;

public class I18n
{
	public static String func_135052_a(String key, Object... args)
	{
		// Reads the file again on every call and returns a missing key unformatted; the game
		// formats from the loaded language across all resource packs.
		if(Loader.instance().activeModContainer() == null)
			return key;
		InputStream in = I18n.class.getResourceAsStream("/assets/" + Loader.instance().activeModContainer().getModId() + "/lang/en_us.lang");
		if(in == null)
			return key;
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
		{
			for(String line; (line = reader.readLine()) != null;)
				if(line.startsWith(key + "="))
					return String.format(line.substring(key.length() + 1), args);
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		return key;
	}
}
