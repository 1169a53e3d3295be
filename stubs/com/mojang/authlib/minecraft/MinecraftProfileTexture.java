// Stand-in for Mojang's authlib: one texture of a profile and its metadata.
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture
{
	public enum Type
	{
		SKIN, CAPE, ELYTRA
	}

	private final Map<String, String> metadata;

	/**
	 * Takes no URL; authlib's texture also has a URL and hash.
	 */
	public MinecraftProfileTexture(Map<String, String> metadata)
	{
		this.metadata = metadata;
	}

	public String getMetadata(String key)
	{
		return metadata == null ? null : metadata.get(key);
	}
}
