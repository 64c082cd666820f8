/*
 * Drives each of the mod's mob effects through a fresh level. The tests cover Kyoukass scaling
 * attributes, the explosion potion and Explosionsguard, Stan freezing mobs and multiplying damage,
 * Suikomi pulling, swallowing and draining, Swordmasic's summoned swords, and Tossin's shown line
 * and dash. Helpers add entities at y 0 on the x and z axes and give them effects. The tests then
 * compare attributes, health, velocities and particles after level ticks.
 */
package net.calvavex.ten.teramod;

import static net.calvavex.ten.teramod.init.TeramodModMobEffects.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.calvavex.ten.teramod.entity.HakaidanEntity;
import net.calvavex.ten.teramod.entity.SwordmobEntity;
import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.calvavex.ten.teramod.init.TeramodModItems;
import net.calvavex.ten.teramod.init.TeramodModPotions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.registries.RegistryObject;
import standin.Host;

class EffectsTest {
	/**
	 * Eleven attributes. Tests give the one at index i a base of i + 2, so index 0 is 2 and index
	 * 10 is 12, and each can be told apart.
	 */
	static final Attribute[] ALL = { f_22276_, f_22277_, f_22278_, f_22279_, f_22280_, f_22281_, f_22282_, f_22283_, f_22284_, f_22285_, f_22286_ };
	static final EntityType<TamableAnimal> PET = EntityType.Builder.<TamableAnimal>m_20704_((t, l) -> new TamableAnimal(t, l) {}, MobCategory.MISC)
			.m_20699_(3, 3).m_20712_("pet");
	/**
	 * JUnit builds a new test instance per test, so each test starts on its own level.
	 */
	final ServerLevel level = Host.start(false).newLevel();

	<T extends Entity> T add(T e, double x, double z) {
		e.m_6034_(x, 0, z);
		e.m_20242_(true);
		level.m_7967_(e);
		return e;
	}

	ServerPlayer player(double x, double z) {
		return add(new ServerPlayer(level), x, z);
	}

	HakaidanEntity bomb(double x, double z, double health) {
		HakaidanEntity b = add(TeramodModEntities.HAKAIDAN.get().m_20615_(level), x, z);
		// Sets both f_22276_'s base and the health to the same value.
		b.m_21051_(f_22276_).m_22100_(health);
		b.m_21153_((float) health);
		return b;
	}

	static void give(LivingEntity e, RegistryObject<MobEffect> effect, int duration, int amplifier) {
		e.m_7292_(new MobEffectInstance(effect.get(), duration, amplifier, false, true));
	}

	/**
	 * Attributes the entity lacks are skipped; each present one must equal (i + 2) times factor
	 * within 1e-9.
	 */
	static void scaled(LivingEntity e, double factor) {
		for (int i = 0; i < ALL.length; i++)
			if (e.m_21051_(ALL[i]) != null)
				assertEquals((i + 2) * factor, e.getAttributeValue(ALL[i]), 1e-9);
	}

	static ItemStack potion(ItemStack stack) {
		return PotionUtils.setPotion(stack, TeramodModPotions.EXPLOSIONPOTION.get());
	}

	long particles(Predicate<Level.Particle> which) {
		return level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123744_ && which.test(p)).count();
	}

	@Test
	void kyoukassScalesEveryAttributeItHasAndFillsHealthUntilItEnds() {
		List<LivingEntity> all = List.of(player(0, 0), add(TeramodModEntities.KERU_BOSS.get().m_20615_(level), 500, 0));
		for (LivingEntity e : all) {
			for (int i = 0; i < ALL.length; i++)
				if (e.m_21051_(ALL[i]) != null)
					e.m_21051_(ALL[i]).m_22100_(i + 2);
			e.m_21153_(1);
			// Amplifier 1 scales by 1.5: f_22276_ at base 2 becomes 3, and health is filled from 1
			// to 3.
			give(e, KYOUKASS, 1, 1);
			scaled(e, 1.5);
			assertEquals(3, e.m_21223_());
		}
		// A duration of 1 runs out after one tick. The attributes return to base, and health falls
		// back to the new maximum of 2.
		level.tick();
		for (LivingEntity e : all) {
			assertFalse(e.m_21023_(KYOUKASS.get()));
			scaled(e, 1);
			assertEquals(2, e.m_21223_());
		}
	}

	@Test
	void drinkingTheExplosionPotionGivesTheGuard() {
		MobEffectInstance held = TeramodModPotions.EXPLOSIONPOTION.get().getEffects().get(0);
		assertEquals(List.of(EXPLOSIONSGUARD.get(), 3600), List.of(held.m_19544_(), held.m_19557_()));
		ServerPlayer p = player(0, 0);
		// Finishing a drink of the tagged stack gives the same 3600-tick guard.
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(p, potion(new ItemStack(Items.f_42736_))));
		assertEquals(3600, p.m_21124_(EXPLOSIONSGUARD.get()).m_19557_());
	}

	@Test
	void onlyTheExplosionPotionSplashedOnALivingEntityOrDrunkGuards() {
		ServerPlayer thrower = player(0, 0), hit = player(2, 0), drinker = player(4, 0), other = player(6, 0), notSplash = player(8, 0);
		MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(new ThrownPotion(thrower, potion(new ItemStack(Items.f_42736_))), new EntityHitResult(hit)));
		MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(new ThrownPotion(thrower, potion(new ItemStack(Items.f_42736_))), new HitResult() {}));
		MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(new ThrownPotion(thrower, new ItemStack(Items.f_42736_)), new EntityHitResult(other)));
		ItemStack tokusyu = potion(new ItemStack(TeramodModItems.TOKUSYU.get()));
		MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(new ThrownPotion(thrower, tokusyu), new EntityHitResult(notSplash)));
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(drinker, tokusyu));
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(other, new ItemStack(Items.f_42736_)));
		// Only the explosion potion splashed on an entity guards. A hit on no entity, a plain
		// potion, the tagged TOKUSYU thrown or drunk, and a plain drink guard nobody. Throwing
		// does not guard the thrower.
		assertEquals(List.of(false, true, false, false, false),
				List.of(thrower, hit, drinker, other, notSplash).stream().map(e -> e.m_21023_(EXPLOSIONSGUARD.get())).toList());
		assertEquals(3600, hit.m_21124_(EXPLOSIONSGUARD.get()).m_19557_());
	}

	@Test
	void theGuardCancelsExplosionDamageAndAllKnockback() {
		ServerPlayer p = player(0, 0);
		HakaidanEntity attacker = bomb(2, 0, 20);
		give(p, EXPLOSIONSGUARD, 100, 0);
		assertFalse(p.m_6469_(level.m_269111_().explosion(null), 5));
		assertFalse(p.m_6469_(level.m_269111_().explosion(attacker), 5));
		assertTrue(p.m_6469_(level.m_269111_().mobAttack(attacker), 5));
		// The mob attack still lands, taking health from 20 to 15, but leaves the player
		// motionless.
		assertEquals(List.of(15f, 0.0), List.of(p.m_21223_(), p.m_20184_().m_82553_()));
		p.m_21195_(EXPLOSIONSGUARD.get());
		assertTrue(p.m_6469_(level.m_269111_().explosion(attacker), 5));
		assertEquals(10, p.m_21223_());
		// Without the guard, the same blast hurts and pushes the player away from the bomb at x 2,
		// toward negative x.
		assertTrue(p.m_20184_().f_82479_ < 0);
	}

	@Test
	void stanFreezesAMobUntilItEndsAndMultipliesItsDamage() {
		HakaidanEntity mob = bomb(0, 0, 100);
		mob.m_6710_(player(5, 0));
		mob.m_20334_(0.5, 0.1, 0.5);
		give(mob, STAN, 2, 1);
		level.tick();
		assertTrue(mob.isNoAi());
		assertNull(mob.m_5448_());
		// After one tick, Stan has switched off the AI, dropped the target and zeroed the
		// horizontal velocity while keeping the vertical 0.1; x stays 0.
		assertEquals(List.of(0.0, 0.1, 0.0, 0.0), List.of(mob.m_20184_().f_82479_, mob.m_20184_().f_82480_, mob.m_20184_().f_82481_, mob.m_20185_()));
		mob.m_6469_(level.m_269111_().m_269264_(), 10);
		// 10 damage costs 30 health at amplifier 1, three times over; the player test shows two
		// times at amplifier 0.
		assertEquals(70, mob.m_21223_());
		level.tick();
		// The second tick ends the effect and the AI comes back.
		assertFalse(mob.isNoAi() || mob.m_21023_(STAN.get()));
	}

	@Test
	void aStunnedPlayerKeepsMovingAndTakesDamageByItsAmplifier() {
		ServerPlayer p = player(0, 0);
		give(p, STAN, 20, 0);
		p.m_20334_(0.5, 0, 0);
		level.tick();
		// Unlike the mob, the stunned player still moves its full 0.5.
		assertEquals(0.5, p.m_20185_());
		p.m_6469_(level.m_269111_().m_269264_(), 5);
		// 5 damage at amplifier 0 costs 10, from 20 down to 10.
		assertEquals(10, p.m_21223_());
	}

	@Test
	void suikomiPullsHarderNearerInWithinItsLevelRange() {
		ServerPlayer p = player(0, 0);
		// At amplifier 1, the bombs at 6 and 17 blocks are pulled and the one at 19 is not.
		HakaidanEntity far = bomb(17, 0, 20), near = bomb(6, 0, 20), out = bomb(19, 0, 20);
		ItemEntity item = add(new ItemEntity(level, 0, 0, 0, new ItemStack(Items.f_42736_)), 0, 10);
		give(p, SUIKOMI, 100, 1);
		level.tick();
		// Nearer pulls harder: 0.5 toward the carrier at 6 blocks against 0.225 at 17.
		assertEquals(-0.225, far.m_20184_().f_82479_, 1e-9);
		assertEquals(-0.5, near.m_20184_().f_82479_, 1e-9);
		assertEquals(0, out.m_20184_().m_82553_());
		// The item at z 10 is drawn in along z but not yet swallowed.
		assertTrue(item.m_20184_().f_82481_ < 0 && !item.m_213877_());
	}

	@Test
	void suikomiSwallowsItemsAndAtTheLimitHurtsAndStunsItsCarrierAndEnds() {
		ServerPlayer p = player(0, 0);
		p.m_21051_(f_22276_).m_22100_(200);
		p.m_21153_(200);
		give(p, SUIKOMI, 100, 1);
		// 399 items in one stack are swallowed within five ticks, without ending the effect or
		// costing health.
		ItemEntity first = add(new ItemEntity(level, 0, 0, 0, new ItemStack(Items.f_42736_, 399)), 2, 0);
		for (int i = 0; i < 5; i++)
			level.tick();
		assertTrue(first.m_213877_() && p.m_21023_(SUIKOMI.get()));
		assertEquals(200, p.m_21223_());
		add(new ItemEntity(level, 0, 0, 0, new ItemStack(Items.f_42736_)), 0, 2.9);
		level.tick();
		// The 400th item reaches the limit: the carrier loses 75 health, the effect ends, and Stan
		// at amplifier 1 remains with 95 ticks.
		assertEquals(125, p.m_21223_());
		assertFalse(p.m_21023_(SUIKOMI.get()));
		MobEffectInstance stan = p.m_21124_(STAN.get());
		assertEquals(List.of(95, 1), List.of(stan.m_19557_(), stan.m_19564_()));
	}

	@Test
	void suikomiDrainsNearbyLivesIntoItsCarrierAndEndsOnABomb() {
		ServerPlayer p = player(0, 0), strong = player(2, 0), weak = player(-2, 0);
		p.m_21051_(f_22276_).m_22100_(200);
		p.m_21153_(100);
		weak.m_21153_(4);
		HakaidanEntity b = bomb(0, 3, 100);
		give(p, SUIKOMI, 100, 0);
		level.tick();
		// Drain at amplifier 0: strong loses 10 and weak its last 4, so the carrier gains 14, from
		// 100 to 114. The bomb loses 50 without adding to it, is stunned, and ends the effect.
		assertEquals(List.of(114f, 10f, 0f, 50f), List.of(p.m_21223_(), strong.m_21223_(), weak.m_21223_(), b.m_21223_()));
		assertTrue(b.m_21023_(STAN.get()));
		assertFalse(p.m_21023_(SUIKOMI.get()));
	}

	List<SwordmobEntity> swords(Entity owner) {
		// Only swords whose saved owner matches are counted, so an unowned sword is ignored.
		return level.getEntities().stream().filter(e -> e instanceof SwordmobEntity s && owner.m_20148_().equals(s.getOwnerUUID()))
				.map(e -> (SwordmobEntity) e).toList();
	}

	@Test
	void swordmasicSummonsFiveOwnedSwordsAroundItsOwner() {
		ServerPlayer p = player(0, 0);
		// An unowned sword nearby neither counts nor stops the summon.
		add(TeramodModEntities.SWORDMOB.get().m_20615_(level), 1, 0);
		give(p, SWORDMASIC, 200, 1);
		level.tick();
		assertEquals(5, swords(p).size());
		for (SwordmobEntity s : swords(p)) {
			assertEquals(2.5, Math.hypot(s.m_20185_(), s.m_20189_()), 1e-9);
			// At amplifier 1, each sword sits 2.5 from the owner with 60 health and 22.5 for
			// f_22281_.
			assertEquals(List.of(60f, 22.5), List.of(s.m_21223_(), s.getAttributeValue(f_22281_)));
		}
	}

	@Test
	void swordmasicRefillsAndReplacesItsSwordsAndEndsWhenNoneIsLeft() {
		ServerPlayer p = player(0, 0);
		give(p, SWORDMASIC, 200, 0);
		level.tick();
		swords(p).get(0).m_6469_(level.m_269111_().m_269264_(), 10);
		swords(p).get(1).m_146870_();
		level.tick();
		// On the next tick the hurt sword is back to 40 and the removed one is replaced, five in
		// all at amplifier 0.
		assertEquals(List.of(40f, 40f, 40f, 40f, 40f), swords(p).stream().map(LivingEntity::m_21223_).toList());
		swords(p).forEach(Entity::m_146870_);
		level.tick();
		// With no swords left, the effect ends on the next tick, and the tick after that summons
		// none.
		assertFalse(p.m_21023_(SWORDMASIC.get()));
		level.tick();
		assertEquals(0, swords(p).size());
	}

	@Test
	void swordmasicAndSuikomiStartAfreshAfterRunningOut() {
		ServerPlayer p = player(0, 0);
		give(p, SWORDMASIC, 2, 0);
		give(p, SUIKOMI, 2, 0);
		add(new ItemEntity(level, 0, 0, 0, new ItemStack(Items.f_42736_, 10)), 2, 0);
		for (int i = 0; i < 4; i++)
			level.tick();
		// Both 2-tick effects have run out within four ticks.
		assertFalse(p.m_21023_(SWORDMASIC.get()) || p.m_21023_(SUIKOMI.get()));
		swords(p).forEach(Entity::m_146870_);
		give(p, SWORDMASIC, 200, 0);
		give(p, SUIKOMI, 200, 0);
		add(new ItemEntity(level, 0, 0, 0, new ItemStack(Items.f_42736_, 195)), 2, 0);
		level.tick();
		assertEquals(5, swords(p).size());
		// Five new swords and a live Suikomi after 195 more items show that neither effect carried
		// state over from its first run.
		assertTrue(p.m_21023_(SUIKOMI.get()));
	}

	TamableAnimal pet(double z, UUID owner, boolean tame) {
		TamableAnimal a = add(PET.m_20615_(level), 0, z);
		a.setTame(tame);
		a.setOwnerUUID(owner);
		return a;
	}

	@Test
	void tossinStacksShowsItsLineAtTick40AndDashesAlongItHittingEachOnce() {
		// The carrier is built first for its UUID but added to the level after the pets and the
		// bomb, so they tick before it.
		ServerPlayer p = new ServerPlayer(level);
		TamableAnimal wide = pet(6, null, false), own = pet(11, p.m_20148_(), true), foreign = pet(11, UUID.randomUUID(), true),
				untamed = pet(11, p.m_20148_(), false);
		HakaidanEntity aside = bomb(5, 7, 20);
		add(p, 0, 0);
		give(p, TOSSIN, 60, 0);
		give(p, TOSSIN, 60, 1);
		MobEffectInstance t = p.m_21124_(TOSSIN.get());
		// Applying 60 ticks at amplifier 0 and then 60 at amplifier 1 stacks to 120 ticks at
		// amplifier 2.
		assertEquals(List.of(120, 2), List.of(t.m_19557_(), t.m_19564_()));
		for (int tick = 1; tick <= 119; tick++) {
			level.particles.clear();
			level.tick();
			if (tick < 116) {
				assertTrue(particles(q -> Math.abs(q.z()) < 1) > 0);
				// Particles near z 0 show on each tick up to 115, and ones beyond z 14, the line's
				// far end, show only on tick 40.
				assertEquals(tick == 40, particles(q -> q.z() > 14) > 0);
			}
			if (tick == 40)
				p.m_146922_(90);
			if (tick == 115)
				assertEquals(0, p.m_20189_());
		}
		// After tick 119 the carrier stands 15 blocks along z with the effect still on; the effect
		// ends on tick 120.
		assertEquals(List.of(0.0, 0.5, 15.0), List.of(p.m_20185_(), p.m_20186_(), p.m_20189_()));
		assertTrue(p.m_21023_(TOSSIN.get()));
		level.tick();
		assertFalse(p.m_21023_(TOSSIN.get()));
		// Entities on the line lose 2 once each: the wide pet, a pet tamed by someone else, and an
		// untamed pet naming the carrier. The carrier's own tame pet and the bomb off the line at
		// x 5 are spared.
		assertEquals(List.of(18f, 20f, 18f, 18f, 20f), List.of(wide.m_21223_(), own.m_21223_(), foreign.m_21223_(), untamed.m_21223_(), aside.m_21223_()));
		// Stunned for 200 on ticks 117 and 119; they tick before the carrier, so 3 and 1 have run down since.
		assertEquals(List.of(197, 199, 2), List.of(wide.m_21124_(STAN.get()).m_19557_(), foreign.m_21124_(STAN.get()).m_19557_(),
				wide.m_21124_(STAN.get()).m_19564_()));
		assertFalse(own.m_21023_(STAN.get()) || aside.m_21023_(STAN.get()));
	}

	@Test
	void aShortTossinShowsItsLineTwoThirdsIn() {
		ServerPlayer p = player(0, 0);
		give(p, TOSSIN, 30, 0);
		for (int tick = 1; tick <= 25; tick++) {
			level.particles.clear();
			level.tick();
			// A 30-tick Tossin shows its far line on tick 20 only, where the 120-tick one used
			// tick 40.
			assertEquals(tick == 20, particles(q -> q.z() > 14) > 0);
		}
	}
}
