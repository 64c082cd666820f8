/*
 * Defines a neutral mob effect that delegates most of its work. m_19461_ and m_6386_ hand the
 * entity to two procedure classes, m_6742_ acts on Mob instances each time it is called, and a
 * hurt-event handler passes holders to a third procedure. The constructor registers this instance
 * on the Forge bus so that its non-static handler receives every LivingHurtEvent.
 */
package net.calvavex.ten.teramod.potion;

import java.util.ArrayList;
import java.util.List;

import net.calvavex.ten.teramod.procedures.StanehuekutogaYouXiaoShinoteitukuProcedure;
import net.calvavex.ten.teramod.procedures.StanposiyonXiaoGuogaQieretaShiProcedure;
import net.calvavex.ten.teramod.procedures.YuukoujyouziProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class StanMobEffect extends MobEffect {
    public StanMobEffect() {
        super(MobEffectCategory.NEUTRAL, -1);
        // Without this registration onLivingHurt never runs, since it is an instance method and
        // not a static subscriber.
        MinecraftForge.EVENT_BUS.register(this);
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
    public void m_19461_(Entity source, Entity indirectSource, LivingEntity entity, int amplifier, double health) {
        StanehuekutogaYouXiaoShinoteitukuProcedure.execute(entity);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // AIを止めてターゲットを取り消し、水平方向の移動を止める
        if (entity instanceof Mob mob) {
            mob.m_21557_(true);
            mob.m_6710_(null);
            // The x and z components become zero while the middle component of m_20184_ (f_82480_)
            // is kept; entities that are not Mob instances are left untouched.
            mob.m_20334_(0.0, mob.m_20184_().f_82480_, 0.0);
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        // The superclass step runs before the procedure, which receives only the entity.
        StanposiyonXiaoGuogaQieretaShiProcedure.execute(entity);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // 毎tick効果を適用する
        return true;
    }

    // このエフェクトを持つエンティティが攻撃を受けた時の処理
    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        // Every hurt entity reaches this handler, so checking m_21023_ against this very instance
        // limits the procedure to holders; the event and the effect are passed on unchanged.
        if (entity.m_21023_(this)) {
            YuukoujyouziProcedure.execute(entity, event, this);
        }
    }
}
