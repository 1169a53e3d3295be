// Stand-in for FML's loader: loads a @Mod class in Forge's order and knows the mod being loaded.
package net.minecraftforge.fml.common;

import com.google.common.hash.Hashing;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.CodeSource;
import java.security.cert.Certificate;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLFingerprintViolationEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class Loader
{
	private static final Loader INSTANCE = new Loader();
	private ModContainer active;

	public static Loader instance()
	{
		return INSTANCE;
	}

	public ModContainer activeModContainer()
	{
		return active;
	}

	/** Constructs the mod and checks its fingerprint against its code's signers, then loads the rest. */
	public Object loadMod(Class<?> modClass, Side side, File configDir) throws Exception
	{
		active = new ModContainer(modClass.getAnnotation(Mod.class));
		Object mod = modClass.newInstance();
		Set<String> fingerprints = new HashSet<>();
		CodeSource source = modClass.getProtectionDomain().getCodeSource();
		if(source != null && source.getCertificates() != null)
			for(Certificate cert : source.getCertificates())
				fingerprints.add(Hashing.sha1().hashBytes(cert.getEncoded()).toString());
		if(!fingerprints.contains(active.mod.certificateFingerprint()))
			fire(mod, new FMLFingerprintViolationEvent());
		loadBehindCheck(mod, side, configDir);
		return mod;
	}

	/** What follows the fingerprint check: the sided proxy, preInit, the recipe registry, init. */
	public void loadBehindCheck(Object mod, Side side, File configDir) throws ReflectiveOperationException
	{
		active = new ModContainer(mod.getClass().getAnnotation(Mod.class));
		for(Field field : mod.getClass().getFields())
		{
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if(proxy != null)
				field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
		}
		fire(mod, new FMLPreInitializationEvent(new File(configDir, active.getModId() + ".cfg"), active.getMetadata()));
		// Only the recipe registry event is posted here, while Forge posts one for every registry,
		// such as blocks and items.
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.RECIPES));
		fire(mod, new FMLInitializationEvent());
	}

	private static void fire(Object mod, Object event)
	{
		for(Method m : mod.getClass().getMethods())
			if(m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
				EventBus.invoke(m, mod, event);
	}
}
