// Stand-in for Forge: posted around the rendering of a living entity and of its name tag.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class RenderLivingEvent<T extends EntityLivingBase> extends Event
{
	private final EntityLivingBase entity;
	private final RenderLivingBase<T> renderer;
	private final double x, y, z;

	public RenderLivingEvent(EntityLivingBase entity, RenderLivingBase<T> renderer, double x, double y, double z)
	{
		this.entity = entity;
		this.renderer = renderer;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public EntityLivingBase getEntity()
	{
		return entity;
	}

	public RenderLivingBase<T> getRenderer()
	{
		return renderer;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getZ()
	{
		return z;
	}

	/**
	 * Not marked cancelable here, unlike Forge, where canceling it skips rendering the entity.
	 */
	public static class Pre<T extends EntityLivingBase> extends RenderLivingEvent<T>
	{
		public Pre(EntityLivingBase entity, RenderLivingBase<T> renderer, double x, double y, double z)
		{
			super(entity, renderer, x, y, z);
		}
	}

	public static class Post<T extends EntityLivingBase> extends RenderLivingEvent<T>
	{
		public Post(EntityLivingBase entity, RenderLivingBase<T> renderer, double x, double y, double z)
		{
			super(entity, renderer, x, y, z);
		}
	}

	public static abstract class Specials<T extends EntityLivingBase> extends RenderLivingEvent<T>
	{
		public Specials(EntityLivingBase entity, RenderLivingBase<T> renderer, double x, double y, double z)
		{
			super(entity, renderer, x, y, z);
		}

		/**
		 * Not marked cancelable here, unlike Forge, where canceling it skips the name tag.
		 */
		public static class Pre<T extends EntityLivingBase> extends Specials<T>
		{
			public Pre(EntityLivingBase entity, RenderLivingBase<T> renderer, double x, double y, double z)
			{
				super(entity, renderer, x, y, z);
			}
		}
	}
}
