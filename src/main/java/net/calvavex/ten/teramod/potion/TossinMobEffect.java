/*
 * Defines a neutral mob effect that counts its own ticks, draws a line of flame particles ahead of
 * the entity partway through, and in its final ticks launches the entity forward in a short dash.
 * That dash damages living entities it touches and gives them the STAN effect. All progress lives
 * in the entity's persistent data under the Tossin keys, which the add handler, the per-tick
 * method and the dash helpers share. onEffectAdded either resets that state for a fresh effect or
 * merges a reapplied one by adding durations and levels while keeping progress. m_6742_ advances
 * the counter, shows the preview and calls startDash, after which tickDash drives the dash until
 * finishDash clears the state and removes the effect.
 */
package net.calvavex.ten.teramod.potion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.calvavex.ten.teramod.init.TeramodModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TossinMobEffect extends MobEffect {
    /**
     * Fallback total length returned by getOriginalDuration when elapsed plus remaining ticks sum
     * to zero or less.
     */
    private static final int BASE_DURATION = 60;
    /**
     * Latest tick at which the preview appears; totals shorter than this put it at two thirds of
     * the total instead, per calculatePreviewTick.
     */
    private static final int PREVIEW_AFTER_TICKS = 40;

    private static final double DASH_DISTANCE = 15.0D;
    private static final int DASH_TICKS = 4;
    /**
     * Velocity length set on each dash tick: 15 / 4 = 3.75, which over DASH_TICKS ticks adds up to
     * DASH_DISTANCE, the length of the preview line.
     */
    private static final double DASH_SPEED = DASH_DISTANCE / DASH_TICKS;
    /**
     * Amount by which the dasher's bounding box is grown on every side when searching for targets.
     */
    private static final double HIT_RANGE = 1.0D;
    /**
     * Duration in ticks of the STAN effect given to each target that is hit.
     */
    private static final int STAN_DURATION = 200;
    private static final double DASH_LIFT_HEIGHT = 0.5D;

    /**
     * Keys into the entity's persistent data, which carry the effect's progress from tick to tick
     * and across stacking.
     */
    private static final String TOSSIN_ELAPSED_TICKS = "TossinElapsedTicks";
    private static final String PREVIEW_SHOWN = "TossinPreviewShown";
    private static final String DASHING = "TossinDashing";
    private static final String DASH_DIRECTION_X = "TossinDashDirectionX";
    private static final String DASH_DIRECTION_Y = "TossinDashDirectionY";
    private static final String DASH_DIRECTION_Z = "TossinDashDirectionZ";
    private static final String DASH_TICKS_REMAINING = "TossinDashTicksRemaining";
    /**
     * Each struck target gets its own boolean key, this prefix plus its UUID string, so one dash
     * tries each target at most once; clearHitData removes every key with this prefix.
     */
    private static final String HIT_ENTITY_PREFIX = "TossinHit_";

    public TossinMobEffect() {
        super(MobEffectCategory.NEUTRAL, -1);
        // Registration on the Forge event bus lets onEffectAdded receive effect-added events for
        // all effects; the handler drops any that are not this one.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public boolean m_8093_() {
        return false;
    }

    @SubscribeEvent
    public void onEffectAdded(MobEffectEvent.Added event) {
        if (event == null)
            return;

        LivingEntity entity = event.getEntity();
        if (entity == null)
            return;

        Level world = entity.m_9236_();
        if (world == null)
            return;

        if (world.m_5776_())
            return;

        MobEffectInstance addedEffect = event.getEffectInstance();
        if (addedEffect == null)
            return;

        if (addedEffect.m_19544_() != this)
            return;

        MobEffectInstance oldEffect = event.getOldEffectInstance();

        if (oldEffect == null) {
            resetTossinState(entity);
            spawnBodyFlames(entity);
            return;
        }

        // Durations add, summed in a long and clamped at Integer.MAX_VALUE; e.g. 60 remaining plus
        // a new 60 gives 120.
        int oldDuration = Math.max(0, oldEffect.m_19557_());
        int newDuration = Math.max(0, addedEffect.m_19557_());
        long combinedDurationLong = (long) oldDuration + (long) newDuration;
        int combinedDuration = combinedDurationLong > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) combinedDurationLong;

        // Levels are amplifier plus one, so they add as counts: amplifiers 0 and 1 are levels 1
        // and 2, giving level 3 and amplifier 2.
        int oldLevel = Math.max(1, oldEffect.m_19564_() + 1);
        int newLevel = Math.max(1, addedEffect.m_19564_() + 1);
        long combinedLevelLong = (long) oldLevel + (long) newLevel;
        int combinedLevel = combinedLevelLong > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) combinedLevelLong;
        int combinedAmplifier = Math.max(0, combinedLevel - 1);

        // Progress is read before the old instance is swapped for the merged one and written back
        // afterwards, so the stacked effect keeps the counter, the preview flag and any dash in
        // progress.
        CompoundTag data = entity.getPersistentData();
        int oldElapsed = data.m_128451_(TOSSIN_ELAPSED_TICKS);
        boolean oldPreviewShown = data.m_128471_(PREVIEW_SHOWN);
        boolean wasDashing = data.m_128471_(DASHING);
        int oldDashRemaining = data.m_128451_(DASH_TICKS_REMAINING);
        double oldDirectionX = data.m_128459_(DASH_DIRECTION_X);
        double oldDirectionY = data.m_128459_(DASH_DIRECTION_Y);
        double oldDirectionZ = data.m_128459_(DASH_DIRECTION_Z);

        entity.m_21195_(this);

        MobEffectInstance combinedEffect = new MobEffectInstance(this, combinedDuration, combinedAmplifier, false, true);

        // This add posts another Added event with no old instance, so the handler runs again and
        // resets the Tossin state; that is why the saved values are restored only after this call.
        entity.m_7292_(combinedEffect);

        data.m_128405_(TOSSIN_ELAPSED_TICKS, Math.max(0, oldElapsed));
        data.m_128379_(PREVIEW_SHOWN, oldPreviewShown);
        data.m_128379_(DASHING, wasDashing);
        data.m_128405_(DASH_TICKS_REMAINING, oldDashRemaining);
        data.m_128347_(DASH_DIRECTION_X, oldDirectionX);
        data.m_128347_(DASH_DIRECTION_Y, oldDirectionY);
        data.m_128347_(DASH_DIRECTION_Z, oldDirectionZ);

        spawnBodyFlames(entity);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity == null)
            return;

        Level world = entity.m_9236_();
        if (world == null)
            return;

        if (world.m_5776_())
            return;

        if (entity.getPersistentData().m_128471_(DASHING)) {
            tickDash(entity, amplifier);
            return;
        }

        MobEffectInstance effect = entity.m_21124_(this);
        if (effect == null)
            return;

        int elapsed = entity.getPersistentData().m_128451_(TOSSIN_ELAPSED_TICKS);

        // The counter goes negative only after Integer.MAX_VALUE ticks, and is then pinned at the
        // maximum.
        if (++elapsed < 0)
            elapsed = Integer.MAX_VALUE;

        entity.getPersistentData().m_128405_(TOSSIN_ELAPSED_TICKS, elapsed);

        spawnBodyFlames(entity);

        int duration = Math.max(0, effect.m_19557_());
        // The total length is rebuilt from the ticks elapsed before this one plus the remaining
        // ticks, which still include this one, because stacking can change the duration after the
        // effect starts.
        int originalDuration = getOriginalDuration(entity, effect, elapsed - 1);
        // A total of 60 puts the preview at tick 40; a total of 30 puts it at ceil(20) = 20.
        int previewTick = calculatePreviewTick(originalDuration);

        // The flag makes the preview appear once per cycle; finishDash clears it again.
        if (!entity.getPersistentData().m_128471_(PREVIEW_SHOWN) && elapsed >= previewTick) {
            showDashPreview(entity);
            entity.getPersistentData().m_128379_(PREVIEW_SHOWN, true);
        }

        // The dash starts while DASH_TICKS more ticks of the effect remain, so tickDash runs them
        // before the effect ends. The preview is forced first if it never appeared, so a direction
        // is always saved before startDash reads it.
        if (duration <= DASH_TICKS + 1 && !entity.getPersistentData().m_128471_(DASHING)) {
            if (!entity.getPersistentData().m_128471_(PREVIEW_SHOWN)) {
                showDashPreview(entity);
                entity.getPersistentData().m_128379_(PREVIEW_SHOWN, true);
            }

            // The return leaves the first moving dash tick to the next call, which goes to
            // tickDash because DASHING is now set.
            startDash(entity, amplifier);
            return;
        }
    }

    /**
     * Returns 1 for totals up to 1, 40 for totals of 40 or more, and ceil of two thirds otherwise;
     * e.g. 10 gives ceil(6.67) = 7 and 2 gives ceil(1.33) = 2.
     */
    private int calculatePreviewTick(int totalDuration) {
        if (totalDuration <= 1)
            return 1;

        if (totalDuration >= PREVIEW_AFTER_TICKS)
            return PREVIEW_AFTER_TICKS;

        int calculated = (int) Math.ceil(totalDuration * 2.0D / 3.0D);
        return Math.max(1, calculated);
    }

    /**
     * Sums elapsed and remaining ticks in a long; a sum of zero or less, such as 0 and 0, falls
     * back to BASE_DURATION, and sums past Integer.MAX_VALUE are clamped.
     */
    private int getOriginalDuration(LivingEntity entity, MobEffectInstance effect, int elapsed) {
        if (entity == null || effect == null)
            return BASE_DURATION;

        int currentDuration = Math.max(0, effect.m_19557_());
        long total = (long) elapsed + (long) currentDuration;

        if (total <= 0L)
            return BASE_DURATION;

        if (total > Integer.MAX_VALUE)
            return Integer.MAX_VALUE;

        return (int) total;
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    /**
     * Scatters six particles at random offsets around the entity, scaled by its m_20205_ and
     * m_20206_ values, each raised to at least 0.1 so very small entities still get a spread;
     * nothing is spawned outside a ServerLevel.
     */
    private void spawnBodyFlames(LivingEntity entity) {
        if (entity == null)
            return;

        Level world = entity.m_9236_();
        if (world == null)
            return;

        if (!(world instanceof ServerLevel serverLevel))
            return;

        for (int i = 0; i < 6; i++) {
            double x = entity.m_20185_() + (entity.m_217043_().m_188500_() - 0.5D) * Math.max(0.1D, entity.m_20205_());
            double y = entity.m_20186_() + entity.m_217043_().m_188500_() * Math.max(0.1D, entity.m_20206_());
            double z = entity.m_20189_() + (entity.m_217043_().m_188500_() - 0.5D) * Math.max(0.1D, entity.m_20205_());

            serverLevel.m_8767_(ParticleTypes.f_123744_, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Chooses the dash direction now and stores it, so the later dash follows the line this
     * preview draws even if m_20154_ returns something else by then.
     */
    private void showDashPreview(LivingEntity entity) {
        if (entity == null)
            return;

        Level world = entity.m_9236_();
        if (world == null)
            return;

        if (!(world instanceof ServerLevel serverLevel))
            return;

        Vec3 direction = entity.m_20154_();
        if (direction == null)
            direction = new Vec3(0.0D, 0.0D, 1.0D);

        // A near-zero vector is replaced by +Z before normalising, since a zero vector has no
        // direction to normalise to.
        if (direction.m_82556_() <= 0.000001D)
            direction = new Vec3(0.0D, 0.0D, 1.0D);

        direction = direction.m_82541_();

        saveDashDirection(entity, direction);

        Vec3 start = entity.m_20182_().m_82520_(0.0D, Math.max(0.1D, entity.m_20206_() * 0.5D), 0.0D);

        // Steps of 0.25 from 0.5 to 15 along the direction, starting at half the entity's height,
        // give 59 points, each with a second particle half a block lower.
        for (double distance = 0.5D; distance <= DASH_DISTANCE; distance += 0.25D) {
            Vec3 position = start.m_82549_(direction.m_82490_(distance));

            serverLevel.m_8767_(ParticleTypes.f_123744_, position.f_82479_, position.f_82480_, position.f_82481_, 2, 0.08D, 0.08D, 0.08D, 0.01D);
            serverLevel.m_8767_(ParticleTypes.f_123744_, position.f_82479_, position.f_82480_ - 0.5D, position.f_82481_, 1, 0.05D, 0.05D, 0.05D, 0.0D);
        }
    }

    /**
     * Prefers the direction saved by the preview, then m_20154_, then +Z, and saves the normalised
     * result so every tickDash call reads the same vector.
     */
    private void startDash(LivingEntity entity, int amplifier) {
        if (entity == null)
            return;

        Vec3 direction = getDashDirection(entity);

        if (direction == null)
            direction = entity.m_20154_();

        if (direction == null)
            direction = new Vec3(0.0D, 0.0D, 1.0D);

        if (direction.m_82556_() <= 0.000001D)
            direction = new Vec3(0.0D, 0.0D, 1.0D);

        direction = direction.m_82541_();

        saveDashDirection(entity, direction);

        entity.m_6034_(entity.m_20185_(), entity.m_20186_() + DASH_LIFT_HEIGHT, entity.m_20189_());

        entity.getPersistentData().m_128379_(DASHING, true);
        // Starting the count at DASH_TICKS and removing old hit keys gives each dash a fresh set
        // of targets.
        entity.getPersistentData().m_128405_(DASH_TICKS_REMAINING, DASH_TICKS);

        clearHitData(entity);

        entity.m_20256_(direction.m_82490_(DASH_SPEED));
        entity.f_19864_ = true;
    }

    private void saveDashDirection(LivingEntity entity, Vec3 direction) {
        if (entity == null || direction == null)
            return;

        entity.getPersistentData().m_128347_(DASH_DIRECTION_X, direction.f_82479_);
        entity.getPersistentData().m_128347_(DASH_DIRECTION_Y, direction.f_82480_);
        entity.getPersistentData().m_128347_(DASH_DIRECTION_Z, direction.f_82481_);
    }

    /**
     * Returns null when no usable direction is stored: missing keys read as 0.0, and a near-zero
     * length is treated as absent.
     */
    private Vec3 getDashDirection(LivingEntity entity) {
        if (entity == null)
            return null;

        CompoundTag data = entity.getPersistentData();
        if (data == null)
            return null;

        double x = data.m_128459_(DASH_DIRECTION_X);
        double y = data.m_128459_(DASH_DIRECTION_Y);
        double z = data.m_128459_(DASH_DIRECTION_Z);

        Vec3 direction = new Vec3(x, y, z);

        if (direction.m_82556_() <= 0.000001D)
            return null;

        return direction.m_82541_();
    }

    /**
     * Each call reapplies the velocity, draws flames, hits targets, then counts down; with
     * DASH_TICKS = 4 the dash lasts four calls, and finishDash runs in the same call that reaches
     * zero. A count already at zero or a lost direction ends the dash at once.
     */
    private void tickDash(LivingEntity entity, int amplifier) {
        if (entity == null)
            return;

        Level world = entity.m_9236_();
        if (world == null)
            return;

        int remaining = entity.getPersistentData().m_128451_(DASH_TICKS_REMAINING);

        if (remaining <= 0) {
            finishDash(entity);
            return;
        }

        Vec3 direction = getDashDirection(entity);
        if (direction == null) {
            finishDash(entity);
            return;
        }

        // Setting the velocity on every tick rather than once holds it at DASH_SPEED for each dash
        // tick.
        entity.m_20256_(direction.m_82490_(DASH_SPEED));
        entity.f_19864_ = true;

        spawnDashFlames(entity, direction);
        checkDashCollision(entity, amplifier);

        remaining--;
        entity.getPersistentData().m_128405_(DASH_TICKS_REMAINING, remaining);

        if (remaining <= 0)
            finishDash(entity);
    }

    /**
     * One burst of 12 particles at mid-height, plus four small puffs trailing behind at 0.45, 0.9,
     * 1.35 and 1.8 blocks opposite the direction.
     */
    private void spawnDashFlames(LivingEntity entity, Vec3 direction) {
        if (entity == null || direction == null)
            return;

        Level world = entity.m_9236_();
        if (world == null)
            return;

        if (!(world instanceof ServerLevel serverLevel))
            return;

        Vec3 position = entity.m_20182_().m_82520_(0.0D, Math.max(0.1D, entity.m_20206_() * 0.5D), 0.0D);

        serverLevel.m_8767_(ParticleTypes.f_123744_, position.f_82479_, position.f_82480_, position.f_82481_, 12, 0.4D, 0.4D, 0.4D, 0.03D);

        for (int i = 1; i <= 4; i++) {
            Vec3 trail = position.m_82546_(direction.m_82490_(i * 0.45D));
            serverLevel.m_8767_(ParticleTypes.f_123744_, trail.f_82479_, trail.f_82480_, trail.f_82481_, 3, 0.1D, 0.1D, 0.1D, 0.01D);
        }
    }

    /**
     * Candidates are living entities other than the dasher inside its box grown by HIT_RANGE; the
     * dasher's own tamed animals and targets already tried in this dash are skipped.
     */
    private void checkDashCollision(LivingEntity attacker, int amplifier) {
        if (attacker == null)
            return;

        Level world = attacker.m_9236_();
        if (world == null)
            return;

        AABB collisionBox = attacker.m_20191_().m_82400_(HIT_RANGE);
        List<LivingEntity> targets = world.m_6443_(LivingEntity.class, collisionBox, candidate -> candidate != null && candidate != attacker && candidate.m_6084_());

        if (targets == null || targets.isEmpty())
            return;

        for (LivingEntity target : targets) {
            if (target == null)
                continue;

            if (!target.m_6084_())
                continue;

            if (isOwnTamedEntity(attacker, target))
                continue;

            if (hasAlreadyHit(attacker, target))
                continue;

            float currentHealth = target.m_21223_();
            if (currentHealth <= 0.0F)
                continue;

            // Damage is a tenth of the target's current health, e.g. 20 health takes 2.
            float damage = currentHealth / 10.0F;
            if (damage <= 0.0F)
                continue;

            boolean damaged;

            // A target whose damage call throws is still marked, so it is not tried again on the
            // remaining dash ticks.
            try {
                damaged = target.m_6469_(world.m_269111_().m_269264_(), damage);
            } catch (Exception exception) {
                markAlreadyHit(attacker, target);
                continue;
            }

            // STAN is given only when the damage call reports success and the registry entry is
            // present, at the dasher's amplifier.
            if (damaged) {
                if (TeramodModMobEffects.STAN != null && TeramodModMobEffects.STAN.get() != null) {
                    target.m_7292_(new MobEffectInstance(TeramodModMobEffects.STAN.get(), STAN_DURATION, Math.max(0, amplifier), false, true));
                }
            }

            // Marking happens even when no damage landed, so each target gets one attempt per
            // dash.
            markAlreadyHit(attacker, target);
        }
    }

    /**
     * True only when the target is a TamableAnimal with m_21824_ true and an owner UUID equal to
     * the dasher's UUID.
     */
    private boolean isOwnTamedEntity(LivingEntity owner, LivingEntity target) {
        if (owner == null || target == null)
            return false;

        if (!(target instanceof TamableAnimal tamable))
            return false;

        if (!tamable.m_21824_())
            return false;

        UUID ownerUUID = tamable.m_21805_();
        if (ownerUUID == null)
            return false;

        UUID dasherUUID = owner.m_20148_();
        if (dasherUUID == null)
            return false;

        return ownerUUID.equals(dasherUUID);
    }

    /**
     * A missing key reads as false, so targets never marked count as not yet hit.
     */
    private boolean hasAlreadyHit(LivingEntity attacker, LivingEntity target) {
        if (attacker == null || target == null)
            return false;

        UUID uuid = target.m_20148_();
        if (uuid == null)
            return false;

        String key = HIT_ENTITY_PREFIX + uuid.toString();
        return attacker.getPersistentData().m_128471_(key);
    }

    private void markAlreadyHit(LivingEntity attacker, LivingEntity target) {
        if (attacker == null || target == null)
            return;

        UUID uuid = target.m_20148_();
        if (uuid == null)
            return;

        String key = HIT_ENTITY_PREFIX + uuid.toString();
        attacker.getPersistentData().m_128379_(key, true);
    }

    private void clearHitData(LivingEntity attacker) {
        if (attacker == null)
            return;

        CompoundTag data = attacker.getPersistentData();
        if (data == null)
            return;

        // The keys are copied into a new set first, so removing entries does not change the set
        // being iterated.
        Set<String> keys = new HashSet<>(data.m_128431_());

        for (String key : keys) {
            if (key == null)
                continue;

            if (!key.startsWith(HIT_ENTITY_PREFIX))
                continue;

            data.m_128473_(key);
        }
    }

    /**
     * Removing the direction keys makes getDashDirection return null, so a fresh effect's
     * startDash falls back to m_20154_ unless a preview saves a new direction.
     */
    private void resetTossinState(LivingEntity entity) {
        if (entity == null)
            return;

        CompoundTag data = entity.getPersistentData();
        if (data == null)
            return;

        data.m_128405_(TOSSIN_ELAPSED_TICKS, 0);
        data.m_128379_(PREVIEW_SHOWN, false);
        data.m_128379_(DASHING, false);
        data.m_128405_(DASH_TICKS_REMAINING, 0);
        data.m_128473_(DASH_DIRECTION_X);
        data.m_128473_(DASH_DIRECTION_Y);
        data.m_128473_(DASH_DIRECTION_Z);

        clearHitData(entity);
    }

    /**
     * Ends the cycle: clears the dash and preview state, zeroes velocity, removes hit keys and
     * takes the effect off; the stored direction keys are left in place.
     */
    private void finishDash(LivingEntity entity) {
        if (entity == null)
            return;

        CompoundTag data = entity.getPersistentData();

        if (data != null) {
            data.m_128379_(DASHING, false);
            data.m_128405_(DASH_TICKS_REMAINING, 0);
            data.m_128379_(PREVIEW_SHOWN, false);
            data.m_128405_(TOSSIN_ELAPSED_TICKS, 0);
        }

        entity.m_20256_(Vec3.f_82478_);
        entity.f_19864_ = true;

        clearHitData(entity);

        // The check skips removal when the effect is no longer present on the entity.
        if (entity.m_21023_(this))
            entity.m_21195_(this);
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        return new ArrayList<>();
    }
}
