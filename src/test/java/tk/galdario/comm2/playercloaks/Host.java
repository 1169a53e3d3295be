/*
 * Loads the mod for tests and sets up the client's view. load writes the optional config text to
 * playercloaks.cfg in a new temp directory, so no run sees another's settings, then hands a new
 * mod instance to the loader. clientPlayer replaces the client world and player with new ones.
 */
package tk.galdario.comm2.playercloaks;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Loads the mod as the start does once past the fingerprint check, with a new config dir. Each
 * test class runs in a JVM of its own, so each loads once.
 */
public class Host
{
	/**
	 * Points at the last config file made; the file is absent when no text was given.
	 */
	public static File config;

	public static PlayerCloaksMod load(Side side, String configText) throws Exception
	{
		File dir = Files.createTempDirectory("config").toFile();
		config = new File(dir, "playercloaks.cfg");
		// Null text writes no file at all.
		if(configText != null)
			Files.write(config.toPath(), configText.getBytes(StandardCharsets.UTF_8));
		PlayerCloaksMod mod = new PlayerCloaksMod();
		Loader.instance().loadBehindCheck(mod, side, dir);
		return mod;
	}

	/** The client's own player in a client world of dimension 0, viewing from it. */
	public static EntityPlayerSP clientPlayer(String name)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// Replaces any earlier client world, so players added to the old one are gone.
		mc.field_71441_e = new World(true, 0);
		mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), name));
		mc.field_71441_e.field_73010_i.add(mc.field_71439_g);
		// The new player also becomes the render manager's viewing entity, so render checks
		// measure from it.
		mc.func_175598_ae().field_78734_h = mc.field_71439_g;
		return mc.field_71439_g;
	}
}
