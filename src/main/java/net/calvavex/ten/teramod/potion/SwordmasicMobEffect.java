/*
 * Keeps up to MAX_SWORD_MOBS SwordmobEntity helpers, tied to the holder by UUID, in a ring around
 * it. A persistent flag marks the first m_6742_ call of an application, which summons the full set
 * and plays a sound. Later calls refill missing helpers and reapply amplifier-based health and
 * attack to every owned helper. Once none remain, they call m_21195_ on the effect.
 * getOwnedSwordMobs is the shared lookup for all of these steps.
 */
package net.calvavex.ten.teramod.potion;

import java.util.ArrayList;
import java.util.List;

import net.calvavex.ten.teramod.entity.SwordmobEntity;
import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class SwordmasicMobEffect extends MobEffect {

  /**
   * Also sets the ring spacing: 2π/5 puts neighbouring slots 72 degrees apart.
   */
  private static final int MAX_SWORD_MOBS = 5;

  private static final double BASE_HEALTH = 40;
  private static final double BASE_ATTACK = 15.0;
  /**
   * Stats grow linearly with amplifier: amplifier 0 gives 40 health and 15 attack, and amplifier 2
   * gives 40*2 = 80 and 15*2 = 30.
   */
  private static final double STAT_MULTIPLIER_PER_LEVEL = 0.5;

  public SwordmasicMobEffect() {
    super(MobEffectCategory.NEUTRAL, -1);
  }

  @Override
  public boolean m_8093_() {
    return false;
  }

  @Override
  public List<ItemStack> getCurativeItems() {
    return new ArrayList<>();
  }

  @Override
  public boolean m_6584_(int duration, int amplifier) {
    return true;
  }

  @Override
  public void m_6386_(LivingEntity owner, AttributeMap attributeMap, int amplifier) {
    super.m_6386_(owner, attributeMap, amplifier);
    // However the effect ends, the next application starts with a summon.
    owner.getPersistentData().m_128379_("SwordmasicWasActive", false);
  }

  @Override
  public void m_6742_(LivingEntity owner, int amplifier) {
    if (owner.m_9236_().m_5776_()) {
      return;
    }

    if (owner.m_9236_() instanceof ServerLevel level) {
      boolean wasActive = owner.getPersistentData().m_128471_("SwordmasicWasActive");

      // The first call summons and returns, skipping the refresh loop; new helpers get their stats
      // inside summonMissingSwordMobs.
      if (!wasActive) {
        owner.getPersistentData().m_128379_("SwordmasicWasActive", true);
        summonMissingSwordMobs(level, owner, amplifier);
        level.m_5594_(null, owner.m_20183_(), SoundEvents.f_12513_, owner.m_5720_(), 1.0F, 1.0F);
        return;
      }

      List<SwordmobEntity> swordMobs = getOwnedSwordMobs(level, owner);

      // An empty list means every helper died, lost the owner's UUID or left the searched box; the
      // flag is cleared first so a later application summons again.
      if (swordMobs.isEmpty()) {
        owner.getPersistentData().m_128379_("SwordmasicWasActive", false);
        owner.m_21195_(this);
        level.m_5594_(null, owner.m_20183_(), SoundEvents.f_12513_, owner.m_5720_(), 1.0F, 1.0F);
        return;
      }

      if (swordMobs.size() < MAX_SWORD_MOBS) {
        summonMissingSwordMobs(level, owner, amplifier);
      }

      // The list is fetched again after the refill so the refresh loop works on the current set.
      swordMobs = getOwnedSwordMobs(level, owner);

      double maxHealth = calculateHealth(amplifier);
      double attackDamage = calculateAttack(amplifier);

      // maxHealth is passed to m_21153_ on every call, so each helper's value is reset to it
      // whenever this runs.
      for (SwordmobEntity swordMob : swordMobs) {
        if (swordMob.m_21051_(Attributes.f_22276_) != null) {
          swordMob.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
        }

        if (swordMob.m_21051_(Attributes.f_22281_) != null) {
          swordMob.m_21051_(Attributes.f_22281_).m_22100_(attackDamage);
        }

        swordMob.setSwordmasicAmplifier(amplifier);
        swordMob.m_21153_((float) maxHealth);
      }
    }
  }

  private void summonMissingSwordMobs(ServerLevel level, LivingEntity owner, int amplifier) {
    List<SwordmobEntity> existing = getOwnedSwordMobs(level, owner);

    int missing = MAX_SWORD_MOBS - existing.size();

    if (missing <= 0) {
      return;
    }

    double maxHealth = calculateHealth(amplifier);
    double attackDamage = calculateAttack(amplifier);

    for (int i = 0; i < missing; i++) {
      SwordmobEntity swordMob = TeramodModEntities.SWORDMOB.get().m_20615_(level);

      // A null skips that slot without retrying, so one call can spawn fewer than MAX_SWORD_MOBS
      // helpers.
      if (swordMob == null) {
        continue;
      }

      // Place the sword mobs evenly on a circle around the owner
      int index = existing.size() + i;
      // Each slot is 2.5 blocks from the owner horizontally and 1.0 above its y.
      double angle = index * (Math.PI * 2.0 / MAX_SWORD_MOBS);
      double radius = 2.5;

      double x = owner.m_20185_() + Math.cos(angle) * radius;
      double y = owner.m_20186_() + 1.0;
      double z = owner.m_20189_() + Math.sin(angle) * radius;

      swordMob.m_7678_(x, y, z, owner.m_146908_(), 0.0F);
      // getOwnedSwordMobs matches on this UUID; without it the new helper would never count as
      // owned.
      swordMob.setOwnerUUID(owner.m_20148_());
      swordMob.setSwordmasicAmplifier(amplifier);

      swordMob.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
      swordMob.m_21051_(Attributes.f_22281_).m_22100_(attackDamage);
      swordMob.m_21153_((float) maxHealth);

      swordMob.f_19794_ = true;
      swordMob.m_20242_(true);

      level.m_7967_(swordMob);
      existing.add(swordMob);
    }
  }

  /**
   * Builds a new list on every call, which summonMissingSwordMobs then appends to; helpers outside
   * the box sized by 256.0 are not counted even if they carry the owner's UUID.
   */
  public static List<SwordmobEntity> getOwnedSwordMobs(ServerLevel level, LivingEntity owner) {
    List<SwordmobEntity> result = new ArrayList<>();

    for (SwordmobEntity swordMob : level.m_45976_(
        SwordmobEntity.class,
        owner.m_20191_().m_82400_(256.0))) {
      if (!swordMob.m_6084_()) {
        continue;
      }

      // Calling equals on the owner's UUID means a helper whose owner UUID is null simply fails
      // the match.
      if (!owner.m_20148_().equals(swordMob.getOwnerUUID())) {
        continue;
      }

      result.add(swordMob);
    }

    return result;
  }

  public static double calculateHealth(int amplifier) {
    return BASE_HEALTH * (1.0 + amplifier * STAT_MULTIPLIER_PER_LEVEL);
  }

  public static double calculateAttack(int amplifier) {
    return BASE_ATTACK * (1.0 + amplifier * STAT_MULTIPLIER_PER_LEVEL);
  }
}
