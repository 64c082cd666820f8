/*
 * Arms a delayed blast around an entity: after a 400-tick delay on the mod's server work queue, it
 * causes a block-breaking explosion of strength 15 and then removes the entity, each only when not
 * on the client side.
 */
package net.calvavex.ten.teramod.procedures;

import net.calvavex.ten.teramod.TeramodMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HakaidanenteiteigasuponsitaShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// x, y and z are captured now, so the blast happens at these coordinates even if the
		// entity has moved during the delay.
		TeramodMod.queueServerWork(400, () -> {
			{
				if (world instanceof Level _level && !_level.m_5776_())
					_level.m_254849_(null, x, y, z, 15, Level.ExplosionInteraction.BLOCK);
			}
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		});
	}
}
