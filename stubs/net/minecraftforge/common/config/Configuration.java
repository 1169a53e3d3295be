// Stand-in for Forge's config file: "category.name=value" lines under "# " comments.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration
{
	private final File file;
	private final Map<String, String> values = new LinkedHashMap<>();
	private final Map<String, String> comments = new LinkedHashMap<>();
	private boolean changed;

	public Configuration(File file)
	{
		this.file = file;
		try
		{
			if(file.exists())
				for(String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
					if(!line.startsWith("#") && line.contains("="))
						values.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** A missing value is added as the default; one that is not a number reads as the default; the rest is clamped to the range. */
	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
	{
		String key = category + "." + name;
		comments.put(key, comment + "\n[range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
		if(!values.containsKey(key))
		{
			values.put(key, String.valueOf(defaultValue));
			changed = true;
		}
		try
		{
			return Math.max(minValue, Math.min(maxValue, Integer.parseInt(values.get(key))));
		} catch(NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public boolean hasChanged()
	{
		return changed;
	}

	/**
	 * Writes flat category.name=value lines, unlike Forge's braced category blocks with typed
	 * keys, so files do not carry over between them.
	 */
	public void save()
	{
		List<String> lines = new ArrayList<>();
		for(Map.Entry<String, String> e : values.entrySet())
		{
			if(comments.containsKey(e.getKey()))
				for(String line : comments.get(e.getKey()).split("\n"))
					lines.add("# " + line);
			lines.add(e.getKey() + "=" + e.getValue());
		}
		try
		{
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		changed = false;
	}
}
