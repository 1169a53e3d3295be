/*
 * Exercises NetworkPC on one JVM that is both server and client. A server player named Viewer is
 * bound to the server end and a client player of the same name is made, and a client action "note"
 * records the text of each message it gets. Tests send by each route and check which notes arrive.
 * They also check that server actions see their sender and can reply, that unknown actions and
 * payloads that are not NBT are dropped, and where a target point lies.
 */
package tk.galdario.comm2.playercloaks;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import tk.galdario.comm2.playercloaks.utils.NetworkPC;

public class NetworkTest
{
	/**
	 * Static, so the binding made in load and every test share one viewer.
	 */
	static final EntityPlayerMP viewer = new EntityPlayerMP(new World(false, 0), new GameProfile(UUID.randomUUID(), "Viewer"));
	static final List<String> received = new ArrayList<>();

	@BeforeClass
	public static void load() throws Exception
	{
		Host.load(Side.CLIENT, null);
		NetworkManager.SERVER.player = viewer;
		Host.clientPlayer("Viewer");
		// Returns null, since nothing needs to go back from the client.
		NetworkPC.INSTANCE.assignAction(Side.CLIENT, "note", (ctx, data) ->
		{
			received.add(data.func_74779_i("text"));
			return null;
		});
	}

	static NBTTagCompound note(String text)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("text", text);
		return nbt;
	}

	@Test
	public void serverActionGetsTheSenderAndItsReplyReachesTheClient()
	{
		// received is static, so each test clears it first.
		received.clear();
		NetworkPC.INSTANCE.assignAction(Side.SERVER, "ask", (ctx, data) ->
		{
			// The reply names the sender's profile and ctx.side, and its action key routes it to
			// the client's note action.
			NBTTagCompound reply = note(data.func_74779_i("text") + " from " + ctx.getSender().func_146103_bH().getName() + " on " + ctx.side);
			reply.func_74778_a("action", "note");
			return reply;
		});
		NetworkPC.INSTANCE.sendToServer("ask", note("hi"));
		// Delivery is synchronous: the reply is already recorded when the send returns.
		assertEquals(Arrays.asList("hi from Viewer on SERVER"), received);
	}

	@Test
	public void sendsReachTheClientOfThatPlayerAndDimension()
	{
		received.clear();
		NetworkPC.INSTANCE.sendToAll("note", note("all"));
		NetworkPC.INSTANCE.sendTo("note", note("to"), viewer);
		// Only the viewer is bound to the network end, so a send to another player, even one in
		// the same world, arrives nowhere.
		NetworkPC.INSTANCE.sendTo("note", note("other"), new EntityPlayerMP(viewer.field_70170_p, new GameProfile(UUID.randomUUID(), "Other")));
		NetworkPC.INSTANCE.sendToDimension("note", note("dimension"), 0);
		// The viewer is in dimension 0, so the send to -1 is not delivered.
		NetworkPC.INSTANCE.sendToDimension("note", note("nether"), -1);
		assertEquals(Arrays.asList("all", "to", "dimension"), received);
	}

	@Test
	public void unknownActionsAndPayloadsThatAreNotNbtAreIgnored()
	{
		received.clear();
		NetworkPC.INSTANCE.sendToAll("nobody", note("x"));
		// Two raw bytes on the mod's channel that do not form an NBT message must be dropped
		// without error.
		NetworkManager.SERVER.func_179290_a(new FMLProxyPacket(new PacketBuffer(Unpooled.wrappedBuffer(new byte[] {42, 1})), NetworkPC.INSTANCE.ch_name));
		assertTrue(received.isEmpty());
	}

	@Test
	public void pointIsTheCentreOfTheEntityBox()
	{
		EntityPlayerMP player = new EntityPlayerMP(new World(false, 7), new GameProfile(UUID.randomUUID(), "P"));
		player.field_70165_t = 10;
		player.field_70163_u = 64;
		player.field_70161_v = 10;
		// The point keeps the player's x, z and dimension, raises y to the box centre (64 becomes
		// 64.9) and takes the range as given.
		NetworkRegistry.TargetPoint point = NetworkPC.point(player, 192.0);
		assertEquals(7, point.dimension);
		assertArrayEquals(new double[] {10, 64.9, 10, 192}, new double[] {point.x, point.y, point.z, point.range}, 1e-6);
	}
}
