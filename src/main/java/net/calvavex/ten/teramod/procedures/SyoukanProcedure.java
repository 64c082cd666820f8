/*
 * Gives the user a 1200-tick SWORDMASIC effect when the item is not on cooldown, then puts the
 * item on a 400-tick cooldown for players.
 */
package net.calvavex.ten.teramod.procedures;

import net.calvavex.ten.teramod.init.TeramodModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SyoukanProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cooldown is checked on the main-hand item but set on itemstack. Entities that are
		// not players always pass the check, so they get the effect every time and receive no
		// cooldown.
		if (null != entity && !(entity instanceof Player _plrCldRem ? _plrCldRem.m_36335_().m_41519_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_()) : false)) {
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
				_livingEntity.m_7292_(new MobEffectInstance(TeramodModMobEffects.SWORDMASIC.get(), 1200, 0, false, false));
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 400);
		}
	}
}
