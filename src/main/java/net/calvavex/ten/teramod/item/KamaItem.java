/*
 * A sword item that collects souls from kills and spends them on a timed buff. Each kill of a
 * non-player mob raises a counter stored in the stack's tag. On the server, right-click turns that
 * count into a level of the first registered KyoukassMobEffect, plays a sound and particles, and
 * starts a cooldown. The tooltip reads the same counter, and two GeckoLib controllers share the
 * animationprocedure field to switch between an idle loop and one-shot animations.
 */
package net.calvavex.ten.teramod.item;

import java.util.List;
import java.util.function.Consumer;

import net.calvavex.ten.teramod.item.renderer.KamaItemRenderer;
import net.calvavex.ten.teramod.potion.KyoukassMobEffect;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KamaItem extends SwordItem implements GeoItem {
    private static final String SOULS_TAG = "KamaSouls";
    /**
     * Caps the counter both when it is read and when it is added to; at 100 souls per level, souls
     * alone reach level 101, below the 255 ceiling applied later.
     */
    private static final int MAX_SOULS = 10000;
    private static final int COOLDOWN_TICKS = 20 * 60; // 60秒
    private static final int EFFECT_DURATION = 20 * 60; // 60秒
    private static final int SOULS_PER_LEVEL = 100; // 100魂ごとに1レベル上昇

    public KamaItem() {
        super(Tiers.WOOD, 11, -2.4f, new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
        );
    }

    // 魂の数を取得
    public static int getSouls(ItemStack stack) {
        // A stack with no tag has never gained a soul, so it counts as zero and no tag is created.
        if (stack.m_41783_() == null) {
            return 0;
        }
        // Values written outside 0..10000 are clamped when read, so callers never see a negative
        // or oversized count.
        return Math.min(MAX_SOULS, Math.max(0, stack.m_41783_().m_128451_(SOULS_TAG)));
    }

    // 魂を追加
    private static void addSoul(ItemStack stack) {
        int souls = getSouls(stack);
        // At the cap the write is skipped, so further kills add nothing.
        if (souls < MAX_SOULS) {
            stack.m_41784_().m_128405_(SOULS_TAG, souls + 1);
        }
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        boolean result = super.m_7579_(stack, target, attacker);

        // プレイヤーが攻撃し、対象がプレイヤー以外の場合のみ
        if (attacker instanceof Player && !(target instanceof Player)) {
            // 対象が倒れた場合に魂を追加
            if (target.m_21224_()) {
                // At most one soul is added per hit, and only when m_21224_ is true after the
                // parent handling, so hits that leave the mob alive add nothing; the parent result
                // is returned unchanged.
                addSoul(stack);
            }
        }
        return result;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // クールダウンチェック
        if (player.m_36335_().m_41519_(this)) {
            // While the cooldown runs, use returns early on both sides, with no effect, sound or
            // cooldown refresh.
            return InteractionResultHolder.m_19100_(stack);
        }

        // The effect, sound, particles and cooldown are applied only when f_46443_ is false;
        // otherwise only the sided result below is returned.
        if (!level.f_46443_) {
            // エフェクトを取得して存在するかチェック
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValues().stream()
                    .filter(e -> e instanceof KyoukassMobEffect)
                    .findFirst()
                    .orElse(null);

            if (effect == null) {
                return InteractionResultHolder.m_19100_(stack);
            }

            // レベル計算
            int souls = getSouls(stack);
            // Integer division drops partial levels: 0 to 99 souls give level 1, 250 souls give 3,
            // and 10000 give 101.
            int effectLevel = 1 + (souls / SOULS_PER_LEVEL);

            // レベル上限チェック
            effectLevel = Math.min(255, effectLevel);

            // 既存のエフェクトのレベルを確認
            MobEffectInstance current = player.m_21124_(effect);
            if (current != null) {
                // 既存のレベルより高い場合のみ上書き（上限チェック付き）
                effectLevel = Math.max(effectLevel, current.m_19564_() + 1);
                effectLevel = Math.min(255, effectLevel);
            }

            // エフェクト付与
            player.m_7292_(new MobEffectInstance(effect, EFFECT_DURATION, effectLevel - 1, false, true, true));

            // サウンドとエフェクト
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "block.beacon.power_select")),
                    SoundSource.PLAYERS, 1.0F, 1.0F);

            if (level instanceof ServerLevel serverLevel) {
                // Fifty particles are spread around the player's body, centred one block above the
                // feet.
                serverLevel.m_8767_(ParticleTypes.f_123745_, player.m_20185_(), player.m_20186_() + 1.0,
                        player.m_20189_(), 50, 0.5, 0.8, 0.5, 0.03);
            }

            // クールダウン設定
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237113_("敵を倒すと魂を回収できます"));
        tooltip.add(Component.m_237113_("回収した魂: " + getSouls(stack) + " / " + MAX_SOULS));
        tooltip.add(Component.m_237113_("右クリック: 魂の力を解放"));
        tooltip.add(Component.m_237113_("クールタイム: 60秒"));

        // Repeats the use formula from souls alone and ignores any active effect, so the shown
        // level can be lower than what a use would grant while a stronger effect is active.
        int effectLevel = 1 + (getSouls(stack) / SOULS_PER_LEVEL);
        effectLevel = Math.min(255, effectLevel);
        tooltip.add(Component.m_237113_("発動時のエフェクトレベル: " + effectLevel));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return false; // reequipアニメーションを無効化
    }

    // client
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            // Created once per extensions object and returned on every request, so the renderer is
            // not rebuilt on each call.
            private final BlockEntityWithoutLevelRenderer renderer = new KamaItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    // animation
    public String animationprocedure = "empty";
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * prevAnim holds what the procedure controller last saw, and "empty" means no procedure
     * animation is requested; both fields live on the item object, not on a stack, so all stacks
     * of this item share them.
     */
    String prevAnim = "empty";

    /**
     * Loops "idle" only while no procedure animation is requested, and stops otherwise so the
     * procedure controller can take over.
     */
    private PlayState idlePredicate(AnimationState event) {
        if (animationprocedure.equals("empty")) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("idle"));
            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    /**
     * A procedure clip restarts when the controller has stopped or the requested name differs from
     * prevAnim, and a name change forces a reset so the new clip starts from its beginning. When
     * the clip has finished, animationprocedure falls back to "empty", which hands control back to
     * the idle loop.
     */
    private PlayState procedurePredicate(AnimationState event) {
        if ((!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED)
                || (!animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty"))) {
            if (!animationprocedure.equals(prevAnim))
                event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else if (animationprocedure.equals("empty")) {
            prevAnim = "empty";
            return PlayState.STOP;
        }
        prevAnim = animationprocedure;
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Both controllers use a transition length of 0, so switching between idle and a procedure
        // clip happens at once.
        data.add(new AnimationController(this, "procedureController", 0, this::procedurePredicate));
        data.add(new AnimationController(this, "idleController", 0, this::idlePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        // Returning false marks every kama stack as not damageable.
        return false;
    }
}
