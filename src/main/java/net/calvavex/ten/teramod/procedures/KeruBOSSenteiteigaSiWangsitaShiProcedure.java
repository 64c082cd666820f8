/*
 * Drops one DOROXTUPU stack as an item entity at the given coordinates. On any level other than a
 * ServerLevel, nothing is spawned.
 */
package net.calvavex.ten.teramod.procedures;

import net.calvavex.ten.teramod.init.TeramodModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class KeruBOSSenteiteigaSiWangsitaShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level) {
			ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(TeramodModItems.DOROXTUPU.get()));
			_level.m_7967_(entityToSpawn);
		}
	}
}
