/*
 * Client-side proxy that disguises one player as another while rendering. dis stores or clears a
 * disguise compound in a player's entity data. renderPlayerPre saves the player's own textures
 * into playerTextures and skinType, then loads the disguise profile's textures. renderPlayerPost
 * restores them, so these two fields carry state from each Pre to its Post. renderSpecials draws
 * the name tag itself and shows the disguise name while one is active.
 */
package tk.galdario.comm2.playercloaks.proxy;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.scoreboard.Team;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import tk.galdario.comm2.playercloaks.PlayerCloaksMod;
import tk.galdario.comm2.playercloaks.init.ItemsPC;

public class ClientProxy extends CommonProxy
{
	/**
	 * Resolved profiles keyed by UUID; only pullGameProfile touches this map, and no entry is ever
	 * removed in this class.
	 */
	private Map<UUID, GameProfile> profiles = new HashMap<>();
	
	/**
	 * The rendered player's own textures, kept from renderPlayerPre to renderPlayerPost; a
	 * non-empty map tells renderPlayerPost it has something to restore.
	 */
	public Map<MinecraftProfileTexture.Type, ResourceLocation> playerTextures = Maps.newEnumMap(MinecraftProfileTexture.Type.class);
	public String skinType;

	@Override
	public void init()
	{
		super.init();
		
		registerRender(ItemsPC.SILKY_FLESH);
		registerRender(ItemsPC.SILKY_FLESH_CLOAK_NEW);
		registerRender(ItemsPC.SILKY_FLESH_CLOAK);
	}
	
	@Override
	public EntityPlayer getClientPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}
	
	@Override
	public void dis(UUID player, NBTTagCompound disData)
	{
		// Nothing happens before a client world exists, or when no player with that UUID is loaded
		// in it.
		if(Minecraft.func_71410_x().field_71441_e == null)
			return;
		EntityPlayer target = Minecraft.func_71410_x().field_71441_e.func_152378_a(player);
		if(target == null)
			return;
		if(disData != null)
		{
			// A non-null compound starts a disguise with an ExpireTime 10,000 ms ahead: received
			// at 1,000,000 it expires at 1,010,000, after which the render hooks drop it.
			target.getEntityData().func_74782_a("PlayerCloaks_Dis", disData);
			disData.func_74772_a("ExpireTime", System.currentTimeMillis() + 10000L);
		} else
		{
			// A null compound ends the disguise: the tag is removed and the texture map, model
			// string and flag in NetworkPlayerInfo are reset, the same reset the render hooks do
			// on expiry.
			target.getEntityData().func_82580_o("PlayerCloaks_Dis");
			if(target instanceof AbstractClientPlayer)
			{
				AbstractClientPlayer clientPlayer = (AbstractClientPlayer) target;
				NetworkPlayerInfo npi = clientPlayer.func_175155_b();
				if(npi != null)
				{
					npi.field_178864_d = false;
					npi.field_187107_a.clear();
					npi.field_178863_g = null;
					npi.func_178841_j();
				}
			}
		}
	}
	
	// Swaps in the disguise textures before rendering, keeping the player's own ones for renderPlayerPost
	@SubscribeEvent
	public void renderPlayerPre(RenderLivingEvent.Pre<AbstractClientPlayer> e)
	{
		if(e.getEntity() instanceof AbstractClientPlayer)
		{
			AbstractClientPlayer player = (AbstractClientPlayer) e.getEntity();
			// Only a PlayerCloaks_Dis entry stored as a compound (type 10) counts as a disguise.
			if(player.getEntityData().func_150297_b("PlayerCloaks_Dis", 10))
			{
				NBTTagCompound comp = player.getEntityData().func_74775_l("PlayerCloaks_Dis");
				// Expired once ExpireTime is at or before now; the disguise is cleared and nothing
				// is swapped this frame.
				if(comp.func_74763_f("ExpireTime") - System.currentTimeMillis() <= 0L)
				{
					player.getEntityData().func_82580_o("PlayerCloaks_Dis");
					NetworkPlayerInfo npi = player.func_175155_b();
					if(npi != null)
					{
						npi.field_178864_d = false;
						npi.field_187107_a.clear();
						npi.field_178863_g = null;
						npi.func_178841_j();
					}
					return;
				}
				GameProfile targetProfile = pullGameProfile(comp);
				NetworkPlayerInfo npi = player.func_175155_b();
				if(npi != null)
				{
					// The own textures must be copied out before setPlayerSkin overwrites entries
					// in the same map, or renderPlayerPost has nothing to restore.
					playerTextures.putAll(npi.field_187107_a);
					skinType = npi.field_178863_g;
					setPlayerSkin(player, targetProfile);
				}
			}
		}
	}
	
	@SubscribeEvent
	public void renderPlayerPost(RenderLivingEvent.Post<AbstractClientPlayer> e)
	{
		// The saved map is cleared even when the entity is not a client player, so saved textures
		// do not carry over to another render.
		if(!playerTextures.isEmpty())
		{
			if(e.getEntity() instanceof AbstractClientPlayer)
			{
				AbstractClientPlayer player = (AbstractClientPlayer) e.getEntity();
				NetworkPlayerInfo npi = player.func_175155_b();
				if(npi != null)
				{
					npi.field_178863_g = skinType;
					npi.field_187107_a.putAll(playerTextures);
				}
			}
			playerTextures.clear();
		}
	}
	
	@SubscribeEvent
	public void renderSpecials(RenderLivingEvent.Specials.Pre<EntityPlayer> e)
	{
		// The event is cancelled for every client player whether or not a label was drawn, so only
		// this method draws their name tag.
		if(e.getEntity() instanceof AbstractClientPlayer)
		{
			AbstractClientPlayer player = (AbstractClientPlayer) e.getEntity();
			if(canRenderName(player))
			{
				double distSq = player.func_70068_e(e.getRenderer().func_177068_d().field_78734_h);
				// Squared distance is compared with the squared range, so no square root is
				// needed; sneaking players use the sneak range.
				float range = player.func_70093_af() ? RenderLivingBase.NAME_TAG_RANGE_SNEAK : RenderLivingBase.NAME_TAG_RANGE;
				
				if(distSq < range * range)
				{
					String displayName = player.func_145748_c_().func_150254_d();
					
					// An expired disguise is cleared here as well, and the real display name is
					// kept.
					if(player.getEntityData().func_150297_b("PlayerCloaks_Dis", 10))
					{
						NBTTagCompound comp = player.getEntityData().func_74775_l("PlayerCloaks_Dis");
						if(comp.func_74763_f("ExpireTime") - System.currentTimeMillis() <= 0L)
						{
							player.getEntityData().func_82580_o("PlayerCloaks_Dis");
							NetworkPlayerInfo npi = player.func_175155_b();
							if(npi != null)
							{
								npi.field_178864_d = false;
								npi.field_187107_a.clear();
								npi.field_178863_g = null;
								npi.func_178841_j();
							}
						} else
						{
							GameProfile targetProfile = pullGameProfile(comp);
							displayName = targetProfile.getName();
						}
					}
					
					GlStateManager.func_179092_a(516, 0.1F);
					FontRenderer fr = e.getRenderer().func_76983_a();
					
					renderLivingLabel(player, displayName, fr, e.getX(), e.getY(), e.getZ(), 64);
				}
			}
			e.setCanceled(true);
		}
	}
	
	/**
	 * The Id must be a string tag holding a UUID; an absent or unparsable Id gives null. A cached
	 * UUID returns the earlier profile, so other tags in a later compound are ignored.
	 */
	public GameProfile pullGameProfile(NBTTagCompound nbt)
	{
		if(nbt.func_150297_b("Id", 8))
		{
			String id = nbt.func_74779_i("Id");
			
			UUID uuid;
			try
			{
				uuid = UUID.fromString(id);
			} catch(Throwable err)
			{
				uuid = null;
			}
			
			if(uuid == null)
				return null;
			
			if(profiles.containsKey(uuid))
				return profiles.get(uuid);
			
			GameProfile gameprofile = TileEntitySkull.func_174884_b(NBTUtil.func_152459_a(nbt));
			profiles.put(uuid, gameprofile);
			return gameprofile;
		}
		return null;
	}
	
	/**
	 * Loads the profile's textures and writes each delivered one into the player's info; the skin
	 * also sets the model string, with "default" when the texture has no model metadata. info must
	 * be non-null, as it is synchronized on.
	 */
	public static void setPlayerSkin(AbstractClientPlayer player, GameProfile profile)
	{
		NetworkPlayerInfo info = player.func_175155_b();
		
		synchronized(info)
		{
			Minecraft.func_71410_x().func_152342_ad().func_152790_a(profile, (typeIn, location, texture) ->
			{
				switch(typeIn)
				{
					case SKIN:
						info.field_187107_a.put(MinecraftProfileTexture.Type.SKIN, location);
						info.field_178863_g = texture.getMetadata("model");

						if(info.field_178863_g == null)
						{
							info.field_178863_g = "default";
						}

						break;
					case CAPE:
						info.field_187107_a.put(MinecraftProfileTexture.Type.CAPE, location);
						break;
					case ELYTRA:
						info.field_187107_a.put(MinecraftProfileTexture.Type.ELYTRA, location);
				}
			}, true);
		}
	}
	
	/**
	 * For another player with a team, the team's rule decides: NEVER hides the tag,
	 * HIDE_FOR_OTHER_TEAMS needs func_142054_a true for the local team, HIDE_FOR_OWN_TEAM needs it
	 * false, and with no local team only visibility counts. Every other case uses the final
	 * return.
	 */
	public static boolean canRenderName(EntityLivingBase entity)
	{
		EntityPlayerSP mainPlayer = Minecraft.func_71410_x().field_71439_g;
		boolean visibleToPlayer = !entity.func_98034_c(mainPlayer);

		if(entity != mainPlayer)
		{
			Team team = entity.func_96124_cp();
			Team mainTeam = mainPlayer.func_96124_cp();

			if(team != null)
			{
				Team.EnumVisible visibility = team.func_178770_i();

				switch(visibility)
				{
					case ALWAYS:
						return visibleToPlayer;
					case NEVER:
						return false;
					case HIDE_FOR_OTHER_TEAMS:
						return mainTeam == null ? visibleToPlayer : team.func_142054_a(mainTeam) && (team.func_98297_h() || visibleToPlayer);
					case HIDE_FOR_OWN_TEAM:
						return mainTeam == null ? visibleToPlayer : !team.func_142054_a(mainTeam) && visibleToPlayer;
					default:
						return true;
				}
			}
		}

		return Minecraft.func_71382_s() && entity != Minecraft.func_71410_x().func_175598_ae().field_78734_h && visibleToPlayer && !entity.func_184207_aI();
	}
	
	/**
	 * Shown only within maxDistance, compared squared (64 gives 4096); the label sits 0.5 above
	 * the entity's height, 0.25 lower when sneaking, so 1.8 tall gives 2.3 or 2.05.
	 */
	public static void renderLivingLabel(EntityLivingBase entityIn, String label, FontRenderer fr, double x, double y, double z, int maxDistance)
	{
		RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
		double distSq = entityIn.func_70068_e(renderManager.field_78734_h);

		if(distSq <= maxDistance * maxDistance)
		{
			boolean sneaking = entityIn.func_70093_af();
			float yaw = renderManager.field_78735_i;
			float pitch = renderManager.field_78732_j;
			boolean hasPerspective = renderManager.field_78733_k.field_74320_O == 2;
			float height = entityIn.field_70131_O + 0.5F - (sneaking ? 0.25F : 0.0F);
			int offset = "deadmau5".equals(label) ? -10 : 0;
			EntityRenderer.func_189692_a(fr, label, (float) x, (float) y + height, (float) z, offset, yaw, pitch, hasPerspective, sneaking);
		}
	}
	
	/**
	 * Drops the first five characters of the item's name for the model location, e.g.
	 * "item.playercloaks:silky_flesh" becomes "playercloaks:silky_flesh", bound to the inventory
	 * variant for metadata 0.
	 */
	public static void registerRender(Item item)
	{
		PlayerCloaksMod.LOG.info("Model definition for location " + item.func_77658_a().substring(5));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, 0, new ModelResourceLocation(new ResourceLocation(item.func_77658_a().substring(5)), "inventory"));
	}
}
