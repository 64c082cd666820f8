/*
 * Sets the kerutime counter and the keruon flag to 0, so the repeated boss logic starts counting
 * from zero.
 */
package net.calvavex.ten.teramod.procedures;

import net.minecraft.world.entity.Entity;

public class KeruBOSSenteiteigasuponsitaShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("kerutime", 0);
		entity.getPersistentData().m_128347_("keruon", 0);
	}
}
