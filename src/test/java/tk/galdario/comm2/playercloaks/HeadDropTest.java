/*
 * Loads the mod as a server with Common.PlayerHeadDrop set to 1 in its config and posts
 * living-drop events. A dying player must drop exactly one skull naming them as SkullOwner, placed
 * above them with a pickup delay and a small toss. Other entities, or a drop setting of 0, must
 * add nothing.
 */
package tk.galdario.comm2.playercloaks;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

public class HeadDropTest
{
	/**
	 * One server-side world, shared by all tests.
	 */
	static final World world = new World(false, 0);

	@BeforeClass
	public static void load() throws Exception
	{
		// The config text is written before the mod loads, so the setting is in force from the
		// start.
		Host.load(Side.SERVER, "Common.PlayerHeadDrop=1\n");
	}

	static List<EntityItem> die(EntityLivingBase entity)
	{
		List<EntityItem> drops = new ArrayList<>();
		// The list starts empty, so anything in it was added by the mod's handler.
		MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, drops));
		return drops;
	}

	@Test
	public void dyingPlayerDropsItsHead()
	{
		EntityPlayerMP alice = new EntityPlayerMP(world, new GameProfile(new UUID(3, 4), "Alice"));
		alice.field_70165_t = 3;
		alice.field_70163_u = 70;
		List<EntityItem> drops = die(alice);
		assertEquals(1, drops.size());
		EntityItem drop = drops.get(0);
		ItemStack head = drop.func_92059_d();
		assertSame(Items.field_151144_bL, head.func_77973_b());
		assertEquals(3, head.func_77952_i());
		NBTTagCompound owner = head.func_77978_p().func_74775_l("SkullOwner");
		assertEquals("Alice", owner.func_74779_i("Name"));
		assertEquals(new UUID(3, 4).toString(), owner.func_74779_i("Id"));
		// The drop sits at the player's x and 1.62 above its y of 70.
		assertEquals(3, drop.field_70165_t, 1e-9);
		assertEquals(71.62, drop.field_70163_u, 1e-6);
		assertEquals(40, drop.pickupDelay);
		// It is tossed up at 0.2, with under 0.5 of sideways speed.
		assertEquals(0.2, drop.field_70181_x, 1e-6);
		assertTrue(Math.hypot(drop.field_70159_w, drop.field_70179_y) < 0.5);
	}

	@Test
	public void noHeadWhenTurnedOffOrForOtherEntities()
	{
		assertTrue(die(new EntityLivingBase(world)).isEmpty());
		// At 0 no head drops; 1 is put back so the static field again matches the loaded config.
		PlayerCloaksMod.skullDropN = 0;
		assertTrue(die(new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "Bob"))).isEmpty());
		PlayerCloaksMod.skullDropN = 1;
	}
}
