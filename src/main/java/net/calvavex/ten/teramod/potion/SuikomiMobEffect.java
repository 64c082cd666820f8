/*
 * Turns the holder into a vortex on each m_6742_ call. It pulls nearby entities and dropped items
 * toward the holder and removes items that come within ITEM_DELETE_RANGE, adding their stack
 * counts to a total kept in persistent data. It then damages living entities close by and heals
 * the holder by the health they actually lost. Reaching 200 collected items per level costs the
 * holder 75 damage, gives it STAN and ends the effect. The first nearby HakaidanEntity instead
 * takes 50 damage and gets the STAN, and this effect ends.
 */
package net.calvavex.ten.teramod.potion;

import java.util.List;

import net.calvavex.ten.teramod.entity.HakaidanEntity;
import net.calvavex.ten.teramod.init.TeramodModMobEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SuikomiMobEffect extends MobEffect {
    /**
     * Persistent-data key for the running item total. The effect's end clears it, so the next
     * application starts from zero.
     */
    private static final String COLLECTED_ITEM_KEY = "SuikomiCollectedItems";
    /**
     * Each PER_LEVEL constant is added once per level above the first: at amplifier 2 (level 3)
     * the range is 15 + 2*3 = 21, damage 10 + 2*5 = 20, entity speed cap 1.8 + 2*0.25 = 2.3 and
     * item cap 2.2 + 2*0.3 = 2.8.
     */
    private static final double BASE_SUCTION_RANGE = 15.0;
    private static final double SUCTION_RANGE_PER_LEVEL = 3.0;
    private static final float BASE_DAMAGE = 10.0f;
    private static final float DAMAGE_PER_LEVEL = 5.0f;
    private static final double BASE_MAX_SPEED = 1.8;
    private static final double MAX_SPEED_PER_LEVEL = 0.25;
    private static final double BASE_ITEM_MAX_SPEED = 2.2;
    private static final double ITEM_MAX_SPEED_PER_LEVEL = 0.3;
    /**
     * HAKAIDAN_RANGE sizes a box around the holder, while ITEM_DELETE_RANGE is compared with the
     * centre-to-centre distance.
     */
    private static final double HAKAIDAN_RANGE = 4.0;
    private static final double ITEM_DELETE_RANGE = 3.0;

    public SuikomiMobEffect() {
        super(MobEffectCategory.NEUTRAL, -1);
    }

    @Override
    public boolean m_8093_() {
        return false;
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        entity.getPersistentData().m_128473_(COLLECTED_ITEM_KEY);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity == null || entity.m_9236_() == null) {
            return;
        }

        Level level = entity.m_9236_();
        if (level.m_5776_()) {
            return;
        }

        // effectLevel is one-based, so amplifier 0 yields the base value in every formula.
        int effectLevel = amplifier + 1;
        double suctionRange = BASE_SUCTION_RANGE + ((effectLevel - 1) * SUCTION_RANGE_PER_LEVEL);
        float damageAmount = BASE_DAMAGE + ((effectLevel - 1) * DAMAGE_PER_LEVEL);
        double maxSpeed = BASE_MAX_SPEED + ((effectLevel - 1) * MAX_SPEED_PER_LEVEL);
        double itemMaxSpeed = BASE_ITEM_MAX_SPEED + ((effectLevel - 1) * ITEM_MAX_SPEED_PER_LEVEL);

        MobEffectInstance suikomiEffect = entity.m_21124_(this);
        if (suikomiEffect == null) {
            return;
        }

        // Captured so that any STAN applied below lasts exactly as long as this effect had left.
        int remainingDuration = suikomiEffect.m_19557_();

        AABB suctionArea = entity.m_20191_().m_82400_(suctionRange);
        Vec3 center = entity.m_20182_();

        // Entity suction
        List<Entity> entities = level.m_6443_(Entity.class, suctionArea,
                candidate -> candidate != null && candidate != entity && !candidate.m_213877_());

        // Entity.class also matches ItemEntity, so dropped items get this pull and then the
        // stronger item pull in the next loop.
        for (Entity e : entities) {
            Vec3 toCenter = center.m_82546_(e.m_20182_());
            double distance = toCenter.m_82553_();

            // A near-zero toCenter has no usable direction to normalise; box candidates farther
            // than suctionRange from center are dropped, which keeps the pull inside a sphere.
            if (distance <= 0.001 || distance > suctionRange) {
                continue;
            }

            Vec3 direction = toCenter.m_82541_();
            double levelMultiplier = 1.0 + ((effectLevel - 1) * 0.25);

            double strength;
            // Pull grows in four bands as the target nears: at range 15 the cut points are 9.9,
            // 6.9 and 3.9, so a mob 5 away gets 0.40, and the same band at level 3 gives 0.40*1.5
            // = 0.60.
            if (distance > suctionRange * 0.66) {
                strength = 0.18 * levelMultiplier;
            } else if (distance > suctionRange * 0.46) {
                strength = 0.28 * levelMultiplier;
            } else if (distance > suctionRange * 0.26) {
                strength = 0.40 * levelMultiplier;
            } else {
                strength = 0.55 * levelMultiplier;
            }

            Vec3 currentMotion = e.m_20184_();
            Vec3 newMotion = currentMotion.m_82549_(direction.m_82490_(strength));

            // The pull is added to the existing motion and only the sum is clamped, so a
            // fast-moving target keeps its heading but never exceeds maxSpeed.
            if (newMotion.m_82553_() > maxSpeed) {
                newMotion = newMotion.m_82541_().m_82490_(maxSpeed);
            }

            e.m_20256_(newMotion);
            e.f_19864_ = true;
        }

        // Item suction and collection
        List<ItemEntity> items = level.m_6443_(ItemEntity.class, suctionArea,
                candidate -> candidate != null && !candidate.m_213877_());

        int collectedThisTick = 0;

        for (ItemEntity itemEntity : items) {
            Vec3 toCenter = center.m_82546_(itemEntity.m_20182_());
            double distance = toCenter.m_82553_();

            if (distance <= 0.001 || distance > suctionRange) {
                continue;
            }

            Vec3 direction = toCenter.m_82541_();
            double levelMultiplier = 1.0 + ((effectLevel - 1) * 0.25);

            double strength;
            if (distance > suctionRange * 0.66) {
                strength = 0.25 * levelMultiplier;
            } else if (distance > suctionRange * 0.46) {
                strength = 0.40 * levelMultiplier;
            } else if (distance > suctionRange * 0.26) {
                strength = 0.60 * levelMultiplier;
            } else {
                strength = 0.85 * levelMultiplier;
            }

            Vec3 currentMotion = itemEntity.m_20184_();
            Vec3 newMotion = currentMotion.m_82549_(direction.m_82490_(strength));

            if (newMotion.m_82553_() > itemMaxSpeed) {
                newMotion = newMotion.m_82541_().m_82490_(itemMaxSpeed);
            }

            itemEntity.m_20256_(newMotion);
            itemEntity.f_19812_ = true;

            // Items in this range still receive the push before m_146870_ is called, and only
            // positive stack counts are added to the tally.
            if (distance <= ITEM_DELETE_RANGE) {
                ItemStack itemStack = itemEntity.m_32055_();
                int count = itemStack.m_41613_();
                if (count > 0) {
                    collectedThisTick += count;
                }
                itemEntity.m_146870_();
            }
        }

        // The stored total is read even when nothing was collected this tick, because the limit
        // check must also see the counts from earlier ticks.
        int collectedItems = entity.getPersistentData().m_128451_(COLLECTED_ITEM_KEY);
        if (collectedThisTick > 0) {
            collectedItems += collectedThisTick;
            entity.getPersistentData().m_128405_(COLLECTED_ITEM_KEY, collectedItems);
        }

        // The limit is 200 per level, so level 1 trips at 200 items and level 3 at 600; tripping
        // it returns before the damage pass, so that tick heals nothing.
        int itemLimit = effectLevel * 200;
        if (collectedItems >= itemLimit) {
            entity.m_6469_(level.m_269111_().m_269264_(), 75.0f);
            applyStan(entity, amplifier, remainingDuration);
            removeSuikomi(entity);
            return;
        }

        // Damage nearby living entities and heal by the damage dealt
        AABB damageArea = entity.m_20191_().m_82400_(HAKAIDAN_RANGE);

        List<LivingEntity> livingEntities = level.m_6443_(LivingEntity.class, damageArea,
                candidate -> candidate != null
                        && candidate != entity
                        && candidate.m_6084_()
                        && !(candidate instanceof HakaidanEntity));

        DamageSource genericDamage = level.m_269111_().m_269264_();

        for (LivingEntity target : livingEntities) {
            if (!target.m_6084_()) {
                continue;
            }

            // Healing uses the health difference, not damageAmount, so a target at 4 health struck
            // for 10 heals the holder by at most 4.
            float healthBefore = target.m_21223_();
            boolean damaged = target.m_6469_(genericDamage, damageAmount);

            if (damaged) {
                float healthAfter = target.m_21223_();
                float actualDamage = healthBefore - healthAfter;
                if (actualDamage > 0.0f) {
                    entity.m_5634_(actualDamage);
                }
            }
        }

        // 破壊弾 nearby: damage and stun the first one, then end this effect
        List<HakaidanEntity> hakaidanEntities = level.m_6443_(HakaidanEntity.class, damageArea,
                candidate -> candidate != null
                        && candidate != entity
                        && candidate.m_6084_());

        // Here the STAN goes to the HakaidanEntity, not to the holder, and the damage pass above
        // has already run this tick.
        for (HakaidanEntity hakaidanEntity : hakaidanEntities) {
            hakaidanEntity.m_6469_(genericDamage, 50.0f);
            applyStan(hakaidanEntity, amplifier, remainingDuration);
            removeSuikomi(entity);
            return;
        }
    }

    private void applyStan(LivingEntity entity, int amplifier, int duration) {
        MobEffectInstance stan = new MobEffectInstance(
                TeramodModMobEffects.STAN.get(),
                duration,
                amplifier,
                false,
                true);
        entity.m_7292_(stan);
    }

    private void removeSuikomi(LivingEntity entity) {
        // Both early exits call this, so the stored total is cleared along with the effect in
        // each.
        entity.m_21195_(this);
        entity.getPersistentData().m_128473_(COLLECTED_ITEM_KEY);
    }
}
