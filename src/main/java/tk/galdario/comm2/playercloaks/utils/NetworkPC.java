/*
 * Singleton that carries NBT compounds over one event channel and sends each to a handler chosen
 * by side and by the compound's action string. The send methods write the action into the compound
 * and wrap serializes it. On receipt, unwrap reads it back and PacketHolder.execute runs the
 * matching handler. A non-null result is sent back on the same connection to the opposite side.
 * init registers the channel and the client's dis handler.
 */
package tk.galdario.comm2.playercloaks.utils;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLEventChannel;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import tk.galdario.comm2.playercloaks.PlayerCloaksMod;

public enum NetworkPC
{
	INSTANCE;
	
	public final String ch_name = "hammercore2";
	/**
	 * ch_name is a constant, so it already has its value when this initializer runs.
	 */
	final FMLEventChannel channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(ch_name);
	
	/**
	 * Side, then action name, then handler; a handler gets the context and the whole compound and
	 * returns a reply compound, or null for none.
	 */
	public Map<Side, Map<String, BiFunction<PacketContext, NBTTagCompound, NBTTagCompound>>> handlers = new HashMap<>();
	
	public void assignAction(Side side, String action, BiFunction<PacketContext, NBTTagCompound, NBTTagCompound> handler)
	{
		// A second handler for the same side and action replaces the first.
		handlers.computeIfAbsent(side, s -> new HashMap<>()).put(action, handler);
	}
	
	public void init()
	{
		channel.register(this);
		
		// Reads the Player UUID and passes the Dis compound, or null when absent, to the proxy,
		// which starts or ends the disguise; no reply is sent.
		assignAction(Side.CLIENT, "dis", (ctx, data) ->
		{
			UUID player = data.func_186857_a("Player");
			NBTTagCompound gp = data.func_74764_b("Dis") ? data.func_74775_l("Dis") : null;
			
			PlayerCloaksMod.proxy.dis(player, gp);
			
			return null;
		});
	}
	
	public void sendToAll(String action, NBTTagCompound packet)
	{
		// The action is written into the caller's own compound, overwriting any earlier action
		// key.
		packet.func_74778_a("action", action);
		channel.sendToAll(wrap(new PacketHolder(packet), null, null));
	}
	
	public void sendTo(String action, NBTTagCompound packet, EntityPlayerMP player)
	{
		packet.func_74778_a("action", action);
		channel.sendTo(wrap(new PacketHolder(packet), null, null), player);
	}
	
	public void sendToAllAround(String action, NBTTagCompound packet, NetworkRegistry.TargetPoint point)
	{
		packet.func_74778_a("action", action);
		channel.sendToAllAround(wrap(new PacketHolder(packet), null, null), point);
	}
	
	public void sendToDimension(String action, NBTTagCompound packet, int dimensionId)
	{
		packet.func_74778_a("action", action);
		channel.sendToDimension(wrap(new PacketHolder(packet), null, null), dimensionId);
	}
	
	@SideOnly(Side.CLIENT)
	public void sendToServer(String action, NBTTagCompound packet)
	{
		packet.func_74778_a("action", action);
		EntityPlayer ep = Minecraft.func_71410_x().field_71439_g;
		// Nothing is sent while there is no local player.
		if(ep != null)
			channel.sendToServer(wrap(new PacketHolder(packet), null, null));
	}
	
	public static NetworkRegistry.TargetPoint point(Entity entity, double range)
	{
		// Centre of the entity's box: x and z are already its centre, y is its bottom, so y +
		// height/2. For width 0.6, height 1.8 at (10, 64, 10), that gives (10, 64.9, 10).
		return point(entity.field_70170_p, new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2, entity.field_70161_v), range);
	}
	
	public static NetworkRegistry.TargetPoint point(World world, Vec3d pos, double range)
	{
		return new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, range);
	}
	
	private PacketHolder unwrap(FMLProxyPacket pkt)
	{
		// Any failure reading the compound is swallowed and yields null, so a malformed packet
		// gets no handler and no reply; the payload is released afterwards either way.
		PacketBuffer payload = new PacketBuffer(pkt.payload());
		NBTTagCompound nbt = null;
		try
		{
			nbt = payload.func_150793_b();
		} catch(Throwable err)
		{
		}
		payload.release();
		return nbt != null ? new PacketHolder(nbt) : null;
	}
	
	private FMLProxyPacket wrap(PacketHolder pkt, Side target, @Nullable FMLProxyPacket origin)
	{
		// Sends pass no target or origin; for a reply, the origin's dispatcher and the target side
		// are set so it goes back on the connection it came from.
		PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
		buf.func_150786_a(pkt.data);
		FMLProxyPacket fmlpp = new FMLProxyPacket(buf, ch_name);
		if(origin != null)
			fmlpp.setDispatcher(origin.getDispatcher());
		if(target != null)
			fmlpp.setTarget(target);
		return fmlpp;
	}
	
	@SubscribeEvent
	public void packetToClient(FMLNetworkEvent.ClientCustomPacketEvent e)
	{
		FMLProxyPacket fmlpp = e.getPacket();
		PacketHolder pkt = unwrap(fmlpp);
		NetworkManager networker = e.getManager();
		// A reply exists only when the handler returned a compound.
		PacketHolder reply = pkt != null ? pkt.execute(e) : null;
		if(reply != null)
			networker.func_179290_a(wrap(reply, oppositeSide(e.side()), fmlpp));
	}
	
	@SubscribeEvent
	public void packetToServer(FMLNetworkEvent.ServerCustomPacketEvent e)
	{
		FMLProxyPacket fmlpp = e.getPacket();
		PacketHolder pkt = unwrap(fmlpp);
		NetworkManager networker = e.getManager();
		PacketHolder reply = pkt != null ? pkt.execute(e) : null;
		if(reply != null)
			networker.func_179290_a(wrap(reply, oppositeSide(e.side()), fmlpp));
	}
	
	private Side oppositeSide(Side s)
	{
		return s == Side.CLIENT ? Side.SERVER : Side.CLIENT;
	}
	
	/**
	 * Inner rather than static so execute can reach the enclosing instance's handlers map.
	 */
	public class PacketHolder
	{
		public final NBTTagCompound data;
		
		public PacketHolder(NBTTagCompound data)
		{
			this.data = data;
		}
		
		@SideOnly(Side.CLIENT)
		public PacketHolder execute(FMLNetworkEvent.ClientCustomPacketEvent e)
		{
			EntityPlayer player = PlayerCloaksMod.proxy.getClientPlayer();
			
			// On the client the sender is the server, bound to the local player, and there is no
			// server instance.
			PacketContext ctx = new PacketContext(new PacketContext.ContextSenderServer(player), this, null);
			if(data.func_150297_b("action", 8))
			{
				// Handlers are looked up by the context's effective side; computeIfAbsent leaves
				// an empty map for a side with none. A compound without a string action, or with
				// an unknown one, gets no reply.
				BiFunction<PacketContext, NBTTagCompound, NBTTagCompound> action = handlers.computeIfAbsent(ctx.side, s -> new HashMap<>()).get(data.func_74779_i("action"));
				if(action != null)
					ctx.withReply(action.apply(ctx, data));
			}
			return ctx.getReply() != null ? new PacketHolder(ctx.getReply()) : null;
		}
		
		public PacketHolder execute(FMLNetworkEvent.ServerCustomPacketEvent e)
		{
			MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
			NetHandlerPlayServer netHandler = e.getHandler() instanceof NetHandlerPlayServer ? (NetHandlerPlayServer) e.getHandler() : null;
			// The sender is null unless the connection's handler is a NetHandlerPlayServer.
			EntityPlayerMP serverPlayer = netHandler != null ? netHandler.field_147369_b : null;
			
			PacketContext ctx = new PacketContext(new PacketContext.ContextSenderPlayerMP(serverPlayer), this, server);
			if(data.func_150297_b("action", 8))
			{
				BiFunction<PacketContext, NBTTagCompound, NBTTagCompound> action = handlers.computeIfAbsent(ctx.side, s -> new HashMap<>()).get(data.func_74779_i("action"));
				if(action != null)
					ctx.withReply(action.apply(ctx, data));
			}
			return ctx.getReply() != null ? new PacketHolder(ctx.getReply()) : null;
		}
	}
	
	public static class PacketContext
	{
		@Nonnull
		public final IContextSender sender;
		@Nonnull
		public final PacketHolder holder;
		
		@Nullable
		public final MinecraftServer server;
		@Nonnull
		public final Side side;
		
		private NBTTagCompound reply;
		
		public PacketContext(IContextSender sender, PacketHolder holder, MinecraftServer server)
		{
			this.sender = sender;
			this.holder = holder;
			this.server = server;
			// The effective side at construction is the one execute uses to pick handlers.
			this.side = FMLCommonHandler.instance().getEffectiveSide();
		}
		
		public PacketContext withReply(NBTTagCompound reply)
		{
			this.reply = reply;
			return this;
		}
		
		public NBTTagCompound getReply()
		{
			return reply;
		}
		
		@Nullable
		public EntityPlayerMP getSender()
		{
			// Only a ContextSenderPlayerMP yields a player; contexts from the server give null.
			if(sender instanceof ContextSenderPlayerMP)
				return ((ContextSenderPlayerMP) sender).asPlayer();
			return null;
		}
		
		public static interface IContextSender
		{
			Side from();
			
			EntityPlayerMP asPlayer();
			
			default EntityPlayer asBoundPlayer()
			{
				return asPlayer();
			}
		}
		
		/**
		 * Sender for packets handled on the client: from() reports SERVER, asPlayer is null and
		 * asBoundPlayer gives the local player.
		 */
		public static class ContextSenderServer implements IContextSender
		{
			final EntityPlayer player;
			
			public ContextSenderServer(EntityPlayer player)
			{
				this.player = player;
			}
			
			@Override
			public Side from()
			{
				return Side.SERVER;
			}
			
			@Override
			public EntityPlayerMP asPlayer()
			{
				return null;
			}
			
			@Override
			public EntityPlayer asBoundPlayer()
			{
				return player;
			}
		}
		
		/**
		 * Sender for packets from a client: from() reports CLIENT and both accessors return the
		 * player, which may be null.
		 */
		public static class ContextSenderPlayerMP implements IContextSender
		{
			public EntityPlayerMP player;
			
			public ContextSenderPlayerMP(EntityPlayerMP player)
			{
				this.player = player;
			}
			
			@Override
			public Side from()
			{
				return Side.CLIENT;
			}
			
			@Override
			public EntityPlayerMP asPlayer()
			{
				return player;
			}
		}
	}
}
