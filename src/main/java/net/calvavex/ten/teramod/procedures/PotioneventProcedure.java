/*
 * Gives living entities hit by the mod's EXPLOSIONPOTION an EXPLOSIONSGUARD effect lasting 3600
 * ticks. Two Forge event handlers detect the potion and both call applyEffect: one for drinking a
 * potion item, one for a thrown splash potion that hits an entity directly.
 */
package net.calvavex.ten.teramod.procedures;

import net.calvavex.ten.teramod.init.TeramodModMobEffects;
import net.calvavex.ten.teramod.init.TeramodModPotions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class PotioneventProcedure {

	@Mod.EventBusSubscriber(modid = "teramod", bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class ForgeEvents {

		/**
		 * Runs when an entity finishes using an item. Items that are not potions, and potions
		 * other than EXPLOSIONPOTION, are ignored.
		 */
		@SubscribeEvent
		public static void onDrinkPotion(LivingEntityUseItemEvent.Finish event) {
			ItemStack stack = event.getItem();
			if (!(stack.m_41720_() instanceof PotionItem)) return;

			if (PotionUtils.m_43579_(stack) == TeramodModPotions.EXPLOSIONPOTION.get()) {
				applyEffect(event.getEntity());
			}
		}

		/**
		 * Only a direct hit on a living entity counts. A splash that lands on a block, or only
		 * reaches entities nearby, gives none of this effect.
		 */
		@SubscribeEvent
		public static void onSplashPotionImpact(ProjectileImpactEvent event) {
			if (!(event.getProjectile() instanceof ThrownPotion potion)) return;

			ItemStack stack = potion.m_7846_();
			if (!stack.m_150930_(Items.f_42736_)) return; // 投擲ポーションのみ

			if (PotionUtils.m_43579_(stack) != TeramodModPotions.EXPLOSIONPOTION.get()) return;

			// 着弾対象が EntityHitResult の場合のみエフェクトを適用
			if (event.getRayTraceResult() instanceof EntityHitResult hit
				&& hit.m_82443_() instanceof LivingEntity living) {
				applyEffect(living);
			}

		}
	}

	/**
	 * Shared by both handlers. It returns early for a null entity or on the client side; otherwise
	 * it adds the effect at level 0 with its icon visible.
	 */
	private static void applyEffect(LivingEntity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;

		entity.m_7292_(new MobEffectInstance(TeramodModMobEffects.EXPLOSIONSGUARD.get(), 3600, 0, false, true));

	}
}
