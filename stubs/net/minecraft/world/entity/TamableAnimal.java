// Stand-in for Minecraft's TamableAnimal, not the real one: tame state and owner UUID.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Here tame state and owner are plain fields, not synced entity data.
 */
public abstract class TamableAnimal extends PathfinderMob {
	private boolean tame;
	private UUID ownerUUID;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean m_21824_() {
		return tame;
	}

	public void setTame(boolean tame) {
		this.tame = tame;
	}

	public UUID m_21805_() {
		return ownerUUID;
	}

	public void setOwnerUUID(UUID ownerUUID) {
		this.ownerUUID = ownerUUID;
	}

	public LivingEntity m_269323_() {
		for (Player player : m_9236_().players())
			if (player.m_20148_().equals(ownerUUID))
				return player;
		return null;
	}
}
