// Stand-in for Minecraft's LookControl, not the real one: turns the mob to face an entity's eyes at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	private final Mob mob;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void m_24960_(Entity entity, float maxYRotStep, float maxXRotStep) {
		double dx = entity.m_20185_() - mob.m_20185_();
		double dy = entity.m_20188_() - mob.m_20188_();
		double dz = entity.m_20189_() - mob.m_20189_();
		mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
		mob.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz))));
	}
}
