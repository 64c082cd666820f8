/*
 * Called repeatedly for the boss entity. Each call renews a short hidden effect. While keruon is
 * 0, each call also adds one to kerutime. Once kerutime reaches 300, a random r from 1 to 5 picks
 * one attack: a SWORDMASIC effect at a random level, 30 summoned HAKAIDAN entities, a particle
 * burst followed by STAN and SUIKOMI, or a TOSSIN charge. Every branch resets kerutime to 0, so
 * attacks come once per 300 counted calls.
 */
package net.calvavex.ten.teramod.procedures;

import net.calvavex.ten.teramod.TeramodMod;
import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.calvavex.ten.teramod.init.TeramodModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class KeruBOSSenteiteinotitukuGengXinShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double r = 0;
		if (entity != null) {
			// The effect is reapplied on each call with a 40-tick duration and no ambient or
			// visible flags, so it stays active while calls come more often than that.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
				_livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 0, false, false));
		}
		if (entity.getPersistentData().m_128459_("keruon") == 0) {
			entity.getPersistentData().m_128347_("kerutime", (entity.getPersistentData().m_128459_("kerutime") + 1));
			if ((entity.getPersistentData().m_128459_("kerutime") >= 300)) {
				// Each value of r from 1 to 5 matches exactly one branch below, and every branch
				// sets kerutime back to 0.
				r = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
				if ((r == 1)) {
					if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
						_livingEntity.m_7292_(new MobEffectInstance(TeramodModMobEffects.SWORDMASIC.get(), 1200, Mth.m_216271_(RandomSource.m_216327_(), 0, 5), true, true));
					entity.getPersistentData().m_128347_("kerutime", 0);
				}
				if ((r == 2)) {
					for (int index0 = 0; index0 < 30; index0++) {
						if (world instanceof ServerLevel _level) {
							// Each of the 30 spawns is placed up to 30 blocks from the boss on x
							// and z and 4 blocks above it, with a random yaw. For example, offsets
							// of -12 and 25 give x-12, y+4, z+25.
							Entity entityToSpawn = TeramodModEntities.HAKAIDAN.get().m_262496_(_level, BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -30, 30), y + 4, z + Mth.m_216271_(RandomSource.m_216327_(), -30, 30)), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
							}
						}
					}
					entity.getPersistentData().m_128347_("kerutime", 0);
				}
				if ((r == 3)) {
					for (int index1 = 0; index1 < 10; index1++) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123810_, x, y, z, 100, 5, 5, 5, 10);
					}
					// STAN and SUIKOMI are applied 20 ticks after the particles, while kerutime is
					// reset right away rather than when they land.
					TeramodMod.queueServerWork(20, () -> {
						if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
							_livingEntity.m_7292_(new MobEffectInstance(TeramodModMobEffects.STAN.get(), 190, 1, true, true));
						if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
							_livingEntity.m_7292_(new MobEffectInstance(TeramodModMobEffects.SUIKOMI.get(), 200, 1, true, true));
					});
					entity.getPersistentData().m_128347_("kerutime", 0);
				}
				// Both r = 4 and r = 5 lead here, so the charge has two of the five values, twice
				// as many as each other attack.
				if ((r >= 4 && r <= 5)) {
					if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
						_livingEntity.m_7292_(new MobEffectInstance(TeramodModMobEffects.TOSSIN.get(), 100, Mth.m_216271_(RandomSource.m_216327_(), 0, 3), true, true));
					entity.getPersistentData().m_128347_("kerutime", 0);
				}
			}
		}
	}
}
