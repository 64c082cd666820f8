/*
 * Defines a neutral mob effect whose constructor calls m_19472_ once for each of eleven Attributes
 * fields, each with its own fixed UUID string, the shared BONUS_PER_LEVEL amount and
 * MULTIPLY_TOTAL. After the superclass step in m_6385_, it passes the entity's m_21233_ value to
 * m_21153_. No cure item is listed, and m_6584_ returns false.
 */
package net.calvavex.ten.teramod.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

public class KyoukassMobEffect extends MobEffect {

  /**
   * With MULTIPLY_TOTAL, an amount of 0.25 scales an attribute's final value by 1.25, so a value
   * of 20 becomes 25; every modifier below shares this constant, so changing it rescales all
   * eleven.
   */
  private static final double BONUS_PER_LEVEL = 0.25;

  public KyoukassMobEffect() {
    super(MobEffectCategory.NEUTRAL, -1);

    // The UUID strings differ only in their final digits and must stay distinct, since an
    // attribute's modifiers are told apart by UUID.
    this.m_19472_(Attributes.f_22276_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a001",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);

    this.m_19472_(Attributes.f_22281_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a002",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);

    this.m_19472_(Attributes.f_22283_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a003",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);

    this.m_19472_(Attributes.f_22279_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a004",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);

    this.m_19472_(Attributes.f_22284_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a005",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);

    this.m_19472_(Attributes.f_22285_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a006",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);

    this.m_19472_(Attributes.f_22278_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a007",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);

    this.m_19472_(Attributes.f_22282_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a008",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);

    this.m_19472_(Attributes.f_22280_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a009",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);

    this.m_19472_(Attributes.f_22277_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a010",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);

    this.m_19472_(Attributes.f_22286_, "6b87b9d1-25c4-4e43-a231-2a5b7c10a011",
        BONUS_PER_LEVEL, AttributeModifier.Operation.MULTIPLY_TOTAL);
  }

  @Override
  public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
    // The superclass call runs before m_21233_ is read, so the value handed to m_21153_ reflects
    // whatever that step did.
    super.m_6385_(entity, attributes, amplifier);

    entity.m_21153_(entity.m_21233_());
  }

  @Override
  public List<ItemStack> getCurativeItems() {
    return new ArrayList<>();
  }

  @Override
  public boolean m_6584_(int duration, int amplifier) {
    return false;
  }
}
