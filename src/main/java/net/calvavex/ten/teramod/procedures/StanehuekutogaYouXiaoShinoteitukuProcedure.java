/*
 * Freezes a mob: it passes true to the mob's flag, clears its target with null, and sets x and z
 * motion to 0 while keeping the vertical speed so it still falls.
 */
package net.calvavex.ten.teramod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class StanehuekutogaYouXiaoShinoteitukuProcedure {
	public static void execute(Entity entity) {
		if (entity instanceof Mob _entity) {
			_entity.m_21557_(true);
			_entity.m_6710_(null);
			_entity.m_20334_(0, _entity.m_20184_().f_82480_, 0);
		}
	}
}
