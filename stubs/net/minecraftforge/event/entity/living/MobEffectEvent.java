// Stand-in for Forge's MobEffectEvent, not the real one.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
	private final MobEffectInstance effectInstance;

	public MobEffectEvent(LivingEntity entity, MobEffectInstance effectInstance) {
		super(entity);
		this.effectInstance = effectInstance;
	}

	public MobEffectInstance getEffectInstance() {
		return effectInstance;
	}

	/**
	 * Unlike Forge's Added, holds no entity as the effect's source.
	 */
	public static class Added extends MobEffectEvent {
		private final MobEffectInstance oldEffectInstance;

		public Added(LivingEntity entity, MobEffectInstance oldEffectInstance, MobEffectInstance newEffectInstance) {
			super(entity, newEffectInstance);
			this.oldEffectInstance = oldEffectInstance;
		}

		public MobEffectInstance getOldEffectInstance() {
			return oldEffectInstance;
		}
	}
}
