// Stand-in for Minecraft's DamageSources, not the real one.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
	public DamageSource m_269264_() {
		return new DamageSource(DamageTypes.GENERIC, null, null);
	}

	public DamageSource mobAttack(Entity mob) {
		return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob);
	}

	public DamageSource playerAttack(Entity player) {
		return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player);
	}

	public DamageSource explosion(Entity source) {
		return new DamageSource(source == null ? DamageTypes.f_268565_ : DamageTypes.f_268448_, source, source);
	}
}
