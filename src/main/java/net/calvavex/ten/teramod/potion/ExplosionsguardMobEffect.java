/*
 * Makes any living entity holding the registered EXPLOSIONSGUARD effect ignore attacks whose
 * damage source matches either of two DamageTypes keys, and lose all knockback. The effect class
 * only sets flags and an empty cure list. The protection comes from the two static Forge handlers
 * in the nested class, which look the effect up through TeramodModMobEffects on every event.
 */
package net.calvavex.ten.teramod.potion;

import java.util.ArrayList;
import java.util.List;

import net.calvavex.ten.teramod.init.TeramodModMobEffects;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ExplosionsguardMobEffect extends MobEffect {

    public ExplosionsguardMobEffect() {
        super(MobEffectCategory.NEUTRAL, -1);
    }

    @Override
    public boolean m_8093_() {
        return true;
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        // An empty list gives Forge's curative-item removal nothing to match, so no item clears
        // this effect.
        return new ArrayList<>();
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Mod.EventBusSubscriber
    public static class ExplosionGuardEvents {

        @SubscribeEvent
        public static void onLivingAttack(LivingAttackEvent event) {
            LivingEntity entity = event.getEntity();

            // エンティティが
            // 「爆発ガード」
            // のエフェクトを持っている場合
            if (entity.m_21023_(TeramodModMobEffects.EXPLOSIONSGUARD.get())) {

                // ダメージの種類が爆発の場合
                if (event.getSource().m_276093_(DamageTypes.f_268565_) ||
                        event.getSource().m_276093_(DamageTypes.f_268448_)) {

                    event.setCanceled(true);
                }
            }
        }

        @SubscribeEvent
        public static void onLivingKnockBack(LivingKnockBackEvent event) {
            LivingEntity entity = event.getEntity();

            if (entity.m_21023_(TeramodModMobEffects.EXPLOSIONSGUARD.get())) {
                // Strength is zeroed whatever caused the knockback, so the guard also removes
                // knockback from hits that are not explosions.
                event.setStrength(0.0f);
            }
        }
    }
}
