/*
 * Undoes the freeze by passing false to the same mob flag that the freeze procedure sets to true.
 * Entities that are not mobs are ignored.
 */
package net.calvavex.ten.teramod.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class StanposiyonXiaoGuogaQieretaShiProcedure {
	public static void execute(Entity entity) {
		if (entity instanceof Mob _entity)
			_entity.m_21557_(false);
	}
}
