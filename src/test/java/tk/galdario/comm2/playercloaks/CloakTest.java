/*
 * Drives the silky flesh cloak's worn hooks on a server player Alice. It checks the disguise they
 * leave as the PlayerCloaks_Dis compound in entity data, both on the server entity and on the
 * matching client entity held by a viewer's client. Before each test, join builds a server world
 * holding Alice and a Viewer bound to the server end of the network, and a client world where
 * Alice stands at x 10. It also builds a cloak aimed at Bob with 2 charge. Render events then show
 * the skin swap and the name tag under the disguise.
 */
package tk.galdario.comm2.playercloaks;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.NetworkManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.comm2.playercloaks.init.ItemsPC;
import tk.galdario.comm2.playercloaks.proxy.CommonProxy;

public class CloakTest
{
	/**
	 * The tests expect a profile's skin at skins/<id>, so fixed ids make these locations known
	 * ahead of time.
	 */
	static final GameProfile ALICE = new GameProfile(new UUID(1, 1), "Alice"), BOB = new GameProfile(new UUID(2, 2), "Bob");
	static final ResourceLocation ALICE_SKIN = new ResourceLocation("skins/" + ALICE.getId()), BOB_SKIN = new ResourceLocation("skins/" + BOB.getId());
	EntityPlayerMP alice, viewer;
	AbstractClientPlayer aliceClient;
	ItemStack cloak;

	@BeforeClass
	public static void load() throws Exception
	{
		Host.load(Side.CLIENT, null);
	}

	@Before
	public void join()
	{
		World server = new World(false, 0);
		alice = new EntityPlayerMP(server, ALICE);
		// The viewer is bound to the server end so that sends meant for it are delivered to the
		// client player named Viewer made next.
		NetworkManager.SERVER.player = viewer = new EntityPlayerMP(server, new GameProfile(UUID.randomUUID(), "Viewer"));
		World client = Host.clientPlayer("Viewer").field_70170_p;
		aliceClient = new AbstractClientPlayer(client, ALICE);
		aliceClient.field_70165_t = 10;
		// The client copy must be in the client world's player list for a disguise sent to clients
		// to land on it.
		client.field_73010_i.add(aliceClient);
		cloak = new ItemStack(ItemsPC.SILKY_FLESH_CLOAK);
		cloak.func_77983_a("Target", NBTUtil.func_180708_a(new NBTTagCompound(), BOB));
		// Starting at 2 charge, one spend in the tick test leaves 1.
		cloak.func_77978_p().func_74768_a("Charge", 2);
	}

	static NBTTagCompound dis(EntityPlayer player)
	{
		return player.getEntityData().func_74775_l("PlayerCloaks_Dis");
	}

	/**
	 * The presence of the key, not its contents, marks a player as disguised.
	 */
	static boolean disguised(EntityPlayer player)
	{
		return player.getEntityData().func_74764_b("PlayerCloaks_Dis");
	}

	static List<String> nameTag(AbstractClientPlayer player)
	{
		RenderLivingBase<EntityPlayer> renderer = new RenderLivingBase<>();
		// The post must report the event cancelled, meaning the mod drew the plate itself; what it
		// drew is read back from the renderer's font renderer.
		assertTrue(MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre<>(player, renderer, 0, 0, 0)));
		return renderer.func_76983_a().drawn;
	}

	@Test
	public void equippingDisguisesTheWearerOnTheServerAndOnNearbyClients()
	{
		// Equipping sets the disguise at once on the server entity and on Alice's client copy.
		ItemsPC.SILKY_FLESH_CLOAK.onEquipped(cloak, alice);
		assertEquals("Bob", dis(alice).func_74779_i("Name"));
		assertEquals("Bob", dis(aliceClient).func_74779_i("Name"));
		// The client copy gets an expiry about 10 seconds ahead, with 1 second of slack for the
		// run time of the test itself.
		assertEquals(System.currentTimeMillis() + 10000, dis(aliceClient).func_74763_f("ExpireTime"), 1000);
	}

	@Test
	public void everyTwentiethWornTickSpendsOneChargeAndOneDurability()
	{
		// Tick 21 is not a multiple of 20, so nothing is spent or sent.
		alice.field_70173_aa = 21;
		ItemsPC.SILKY_FLESH_CLOAK.onWornTick(cloak, alice);
		assertFalse(disguised(aliceClient));
		assertEquals(2, cloak.func_77978_p().func_74762_e("Charge"));
		// Tick 20 spends one charge (2 to 1), adds one damage and applies the disguise on both
		// sides.
		alice.field_70173_aa = 20;
		ItemsPC.SILKY_FLESH_CLOAK.onWornTick(cloak, alice);
		assertEquals(1, cloak.func_77978_p().func_74762_e("Charge"));
		assertEquals(1, cloak.func_77952_i());
		assertTrue(disguised(alice) && disguised(aliceClient));
	}

	@Test
	public void disguiseIsRemovedWithoutChargeAndOnUnequipping()
	{
		ItemsPC.SILKY_FLESH_CLOAK.onEquipped(cloak, alice);
		ItemsPC.SILKY_FLESH_CLOAK.onUnequipped(cloak, alice);
		// Unequipping clears both sides, and Alice's info holds her own skin again.
		assertFalse(disguised(alice) || disguised(aliceClient));
		assertEquals(ALICE_SKIN, aliceClient.func_175155_b().field_187107_a.get(MinecraftProfileTexture.Type.SKIN));

		ItemsPC.SILKY_FLESH_CLOAK.onEquipped(cloak, alice);
		// With zero charge, the next worn tick removes the disguise instead of spending.
		cloak.func_77978_p().func_74768_a("Charge", 0);
		ItemsPC.SILKY_FLESH_CLOAK.onWornTick(cloak, alice);
		assertFalse(disguised(alice) || disguised(aliceClient));
	}

	@Test
	public void clientsFarAwayOrInAnotherDimensionReceiveNothing()
	{
		// A viewer 193 blocks away along x is out of reach.
		viewer.field_70165_t = 193;
		ItemsPC.SILKY_FLESH_CLOAK.onEquipped(cloak, alice);
		viewer.field_70165_t = 0;
		// Back at x 0 but in dimension -1, the viewer is still out of reach; neither equip may
		// reach the client.
		viewer.field_70170_p = new World(false, -1);
		ItemsPC.SILKY_FLESH_CLOAK.onEquipped(cloak, alice);
		assertFalse(disguised(aliceClient));
	}

	@Test
	public void disChangesNothingWithoutAWorldForUnknownPlayersOrOnADedicatedServer()
	{
		// A disguise for a uuid with no client entity must be ignored without throwing.
		PlayerCloaksMod.proxy.dis(UUID.randomUUID(), new NBTTagCompound());
		World world = Minecraft.func_71410_x().field_71441_e;
		// With no client world, equipping must neither reach the client nor fail; the world is put
		// back afterwards.
		Minecraft.func_71410_x().field_71441_e = null;
		ItemsPC.SILKY_FLESH_CLOAK.onEquipped(cloak, alice);
		Minecraft.func_71410_x().field_71441_e = world;
		CommonProxy client = PlayerCloaksMod.proxy;
		// A plain CommonProxy stands for a dedicated server, where no client-side disguise is
		// applied; the client proxy is restored after.
		PlayerCloaksMod.proxy = new CommonProxy();
		ItemsPC.SILKY_FLESH_CLOAK.onEquipped(cloak, alice);
		PlayerCloaksMod.proxy = client;
		assertFalse(disguised(aliceClient));
	}

	@Test
	public void renderingSwapsInTheTargetSkinAndPutsTheOwnBack()
	{
		NetworkPlayerInfo info = aliceClient.func_175155_b();
		// Loads Alice's own textures first, so there is a skin to swap out and to put back.
		info.func_178841_j();
		ItemsPC.SILKY_FLESH_CLOAK.onEquipped(cloak, alice);
		RenderLivingBase<AbstractClientPlayer> renderer = new RenderLivingBase<>();
		// Pre swaps Bob's skin into Alice's info for the draw; Post puts Alice's back.
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(aliceClient, renderer, 0, 0, 0));
		assertEquals(BOB_SKIN, info.field_187107_a.get(MinecraftProfileTexture.Type.SKIN));
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(aliceClient, renderer, 0, 0, 0));
		assertEquals(ALICE_SKIN, info.field_187107_a.get(MinecraftProfileTexture.Type.SKIN));

		// An expiry of 0 lies in the past, so the next Pre drops the disguise and keeps the own
		// skin.
		dis(aliceClient).func_74772_a("ExpireTime", 0);
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(aliceClient, renderer, 0, 0, 0));
		assertFalse(disguised(aliceClient));
		assertEquals(ALICE_SKIN, info.field_187107_a.get(MinecraftProfileTexture.Type.SKIN));
	}

	@Test
	public void nameTagShowsTheDisguiseWithinRangeAndAsTeamsAllow()
	{
		// Even undisguised, the mod draws the plate itself, showing the real name.
		assertEquals(Arrays.asList("Alice"), nameTag(aliceClient));
		ItemsPC.SILKY_FLESH_CLOAK.onEquipped(cloak, alice);
		assertEquals(Arrays.asList("Bob"), nameTag(aliceClient));
		// Sneaking at 40 blocks is past the 32-block sneak range, so no tag is drawn.
		aliceClient.field_70165_t = 40;
		aliceClient.sneaking = true;
		assertTrue(nameTag(aliceClient).isEmpty());
		aliceClient.sneaking = false;
		// At 70 blocks the player is past the 64-block range.
		aliceClient.field_70165_t = 70;
		assertTrue(nameTag(aliceClient).isEmpty());
		aliceClient.field_70165_t = 10;
		// A team that never shows name tags hides the tag even within range.
		aliceClient.team = new Team(Team.EnumVisible.NEVER, false);
		assertTrue(nameTag(aliceClient).isEmpty());
	}

	@Test
	public void nbtRefreshRewritesTargetOnlyWhenThereIsOne()
	{
		NBTTagCompound nbt = new NBTTagCompound(), target = new NBTTagCompound();
		target.func_74778_a("Name", "Bob");
		nbt.func_74782_a("Target", target);
		// With a Target holding only a name, the result is true and Target gains the Id built from
		// the bytes of OfflinePlayer:Bob.
		assertTrue(ItemsPC.SILKY_FLESH_CLOAK.func_179215_a(nbt));
		assertEquals(UUID.nameUUIDFromBytes("OfflinePlayer:Bob".getBytes(StandardCharsets.UTF_8)).toString(), nbt.func_74775_l("Target").func_74779_i("Id"));
		// Without a Target there is nothing to rewrite, so the result is false.
		assertFalse(ItemsPC.SILKY_FLESH_CLOAK.func_179215_a(new NBTTagCompound()));
	}
}
