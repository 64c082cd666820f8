// Stand-in for Minecraft's HurtByTargetGoal, not the real one: targets whoever hurt the mob last, once per hurt.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class HurtByTargetGoal extends TargetGoal {
	private int timestamp;

	/**
	 * Ignores ignoreDamageFrom, which the real goal uses to skip attackers of those types.
	 */
	public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignoreDamageFrom) {
		super(mob, true, false);
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity attacker = f_26135_.m_21188_();
		return f_26135_.getLastHurtByMobTimestamp() != timestamp && attacker != null && attacker.m_6084_()
				&& !(attacker instanceof Player player && (player.m_7500_() || player.m_5833_()));
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(f_26135_.m_21188_());
		timestamp = f_26135_.getLastHurtByMobTimestamp();
	}
}
