/*
 * Multiplies the damage in a hurt event by the given effect's level plus two when the entity has
 * that effect: amplifier 0 doubles the damage and 1 triples it.
 */
package net.calvavex.ten.teramod.procedures;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class YuukoujyouziProcedure {
	public static void execute(LivingEntity entity, LivingHurtEvent event, MobEffect effect) {
		if (entity == null || event == null || effect == null) return;

		// スタン効果をもっているか
		MobEffectInstance effectInstance = entity.m_21124_(effect);
		if (effectInstance == null) return;

		// 制御式
		int amplifier = effectInstance.m_19564_();
		float multiplier = amplifier + 2.0f; // 効果レベルに応じて2,3,4...
		// For example, amplifier 1 turns 5 damage into 5 × 3 = 15. Without the effect, the method
		// returns earlier and the amount stays as it was.
		event.setAmount(event.getAmount() * multiplier);
	}
}
