/*
 * Emits one particle at x, y, z with 3 passed as the velocity on each axis.
 */
package net.calvavex.ten.teramod.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.LevelAccessor;

public class HakaidanenteiteinotitukuGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_7106_(ParticleTypes.f_123744_, x, y, z, 3, 3, 3);
	}
}
