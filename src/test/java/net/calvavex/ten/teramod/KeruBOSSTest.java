/*
 * Tests the keru boss, its bombs and its sword mobs, mostly each on a fresh ServerLevel, with one
 * HOST shared by every test. Helpers place players and mobs, spawn the boss at a block and tick a
 * level. Assertions read the boss's persistent counters kerutime and keruon, its health, target
 * and position, and the entities, particles and health changes the ticks produce. Some delays
 * advance only on HOST ticks rather than level ticks.
 */
package net.calvavex.ten.teramod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.calvavex.ten.teramod.entity.HakaidanEntity;
import net.calvavex.ten.teramod.entity.KeruBOSSEntity;
import net.calvavex.ten.teramod.entity.SwordmobEntity;
import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.calvavex.ten.teramod.init.TeramodModItems;
import net.calvavex.ten.teramod.init.TeramodModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.Host;

class KeruBOSSTest {
	/**
	 * Static and shared by every test; the bomb test removes its level from HOST.levels so that
	 * later HOST ticks do not reach it.
	 */
	static final Host HOST = Host.start(false);

	/**
	 * Each player is set to 1000 by both calls, so any hit shows as a value below 1000 and
	 * untouched players stay at exactly 1000.
	 */
	static ServerPlayer player(ServerLevel l, double x, double z) {
		ServerPlayer p = new ServerPlayer(l);
		p.m_6034_(x, 0, z);
		p.m_20242_(true);
		p.m_21051_(Attributes.f_22276_).m_22100_(1000);
		p.m_21153_(1000);
		l.m_7967_(p);
		return p;
	}

	static KeruBOSSEntity boss(ServerLevel l, int x) {
		return TeramodModEntities.KERU_BOSS.get().m_262496_(l, new BlockPos(x, 0, 0), MobSpawnType.MOB_SUMMONED);
	}

	/**
	 * owner may be null or the UUID of no entity in the level; the mob is added at (1, 0, 1).
	 */
	static SwordmobEntity sword(ServerLevel l, UUID owner) {
		SwordmobEntity m = TeramodModEntities.SWORDMOB.get().m_20615_(l);
		m.setOwnerUUID(owner);
		m.m_20242_(true);
		m.m_6034_(1, 0, 1);
		l.m_7967_(m);
		return m;
	}

	static void tick(Level l, int n) {
		while (n-- > 0)
			l.tick();
	}

	/**
	 * A fresh boss has kerutime and keruon present at 0 and health 655. One tick picks near at 40
	 * over far at 60 and brings the boss within 5 of it. Its horizontal velocity has a positive
	 * dot product with the direction to near, so it moves toward it, and near takes damage while
	 * far does not.
	 */
	@Test
	void bossSpawnsReadyThenWarpsBesideTheNearestSurvivalPlayerFliesAtItAndHitsIt() {
		ServerLevel l = new ServerLevel();
		ServerPlayer far = player(l, 60, 0), near = player(l, 40, 0);
		KeruBOSSEntity b = boss(l, 0);
		CompoundTag d = b.getPersistentData();
		assertTrue(d.m_128441_("kerutime") && d.m_128441_("keruon"));
		assertEquals(0, d.m_128459_("kerutime"));
		assertEquals(0, d.m_128459_("keruon"));
		assertEquals(655, b.m_21223_());
		l.tick();
		assertSame(near, b.m_5448_());
		assertTrue(b.m_20270_(near) < 5);
		Vec3 v = b.m_20184_(), to = near.m_20182_().m_82546_(b.m_20182_());
		assertTrue(v.f_82479_ * to.f_82479_ + v.f_82481_ * to.f_82481_ > 0);
		assertTrue(near.m_21223_() < 1000);
		assertEquals(1000, far.m_21223_());
	}

	/**
	 * The creative player at 5, the spectator at 6 and the survival player at -102, beyond 100
	 * blocks, leave no target. Of p at 30 and q at 50, p is nearer, and once p turns creative the
	 * next tick switches to q.
	 */
	@Test
	void bossTargetsOnlySurvivalPlayersWithin100BlocksAndDropsOneTurnedCreative() {
		ServerLevel l = new ServerLevel();
		ServerPlayer c = player(l, 5, 0), s = player(l, 6, 0);
		c.setCreative(true);
		s.setSpectator(true);
		player(l, -102, 0);
		KeruBOSSEntity b = boss(l, 0);
		l.tick();
		assertNull(b.m_5448_());
		ServerPlayer p = player(l, 30, 0), q = player(l, 0, 50);
		l.tick();
		assertSame(p, b.m_5448_());
		p.setCreative(true);
		l.tick();
		assertSame(q, b.m_5448_());
	}

	/**
	 * Each of the twelve listed types is refused and health stays 655. A direct mob hit from 50
	 * away costs 5 but leaves the boss at x = 0.5 with no target. An arrow credited to the same
	 * mob as its cause costs 5 more, makes that mob the target and brings the boss within 4.
	 */
	@Test
	void bossIgnoresListedDamageAndWarpsToAndTargetsAnIndirectAttackerOnly() {
		ServerLevel l = new ServerLevel();
		KeruBOSSEntity b = boss(l, 0);
		for (var t : List.of(DamageTypes.f_268631_, DamageTypes.f_268468_, DamageTypes.f_268671_, DamageTypes.f_268585_, DamageTypes.f_268722_,
				DamageTypes.f_268450_, DamageTypes.f_268526_, DamageTypes.f_268482_, DamageTypes.f_268493_, DamageTypes.f_268641_,
				DamageTypes.f_268565_, DamageTypes.f_268448_))
			assertFalse(b.m_6469_(new DamageSource(t, null, null), 10), t.toString());
		assertEquals(655, b.m_21223_());
		SwordmobEntity a = sword(l, null);
		a.m_6034_(50, 0, 0);
		assertTrue(b.m_6469_(l.m_269111_().mobAttack(a), 5));
		assertEquals(650, b.m_21223_());
		assertEquals(0.5, b.m_20185_());
		assertNull(b.m_5448_());
		assertTrue(b.m_6469_(new DamageSource(DamageTypes.ARROW, null, a), 5));
		assertEquals(645, b.m_21223_());
		assertSame(a, b.m_5448_());
		assertTrue(b.m_20270_(a) < 4);
	}

	/**
	 * 400 of 655 is above half: nothing changes for 19 ticks, the effect stays at 40 ticks, and
	 * the 20th tick adds 1. At 300, below 327.5, 20 ticks add 2.
	 */
	@Test
	void bossHealsEachSecondTwiceAsMuchBelowHalfAndKeepsResistance() {
		KeruBOSSEntity b = boss(new ServerLevel(), 0);
		b.m_21153_(400);
		tick(b.m_9236_(), 19);
		assertEquals(400, b.m_21223_());
		assertEquals(40, b.m_21124_(MobEffects.f_19606_).m_19557_());
		b.m_9236_().tick();
		assertEquals(401, b.m_21223_());
		b.m_21153_(300);
		tick(b.m_9236_(), 20);
		assertEquals(302, b.m_21223_());
	}

	/**
	 * After 299 ticks kerutime is 299; setting keruon to 1 stops the count on the next tick.
	 */
	@Test
	void bossRunsOneOfItsAttacksEvery300TicksWhileKeruonIs0() {
		ServerLevel l = new ServerLevel();
		KeruBOSSEntity b = boss(l, 0);
		CompoundTag d = b.getPersistentData();
		tick(l, 299);
		assertEquals(299, d.m_128459_("kerutime"));
		d.m_128347_("keruon", 1);
		l.tick();
		assertEquals(299, d.m_128459_("kerutime"));
		b.m_146870_();
		Set<String> seen = new HashSet<>();
		// Each round spawns a boss with kerutime at 299, so one tick triggers an attack and resets
		// the counter to 0. The outcome is encoded as S, T, H plus the bomb count, or P plus the
		// count of 100-particle bursts, and only S, T, H30 and P10 are accepted. A tick that did
		// two attacks would join letters and fail, and rounds repeat, up to 200, until all four
		// outcomes are seen.
		for (int i = 0; i < 200 && seen.size() < 4; i++) {
			KeruBOSSEntity k = boss(l, 0);
			k.getPersistentData().m_128347_("kerutime", 299);
			l.particles.clear();
			l.tick();
			assertEquals(0, k.getPersistentData().m_128459_("kerutime"));
			List<Entity> bombs = l.getEntities().stream().filter(HakaidanEntity.class::isInstance).toList();
			long smoke = l.particles.stream().filter(p -> p.type() == ParticleTypes.f_123810_ && p.count() == 100).count();
			String kind = (k.m_21023_(TeramodModMobEffects.SWORDMASIC.get()) ? "S" : "") + (k.m_21023_(TeramodModMobEffects.TOSSIN.get()) ? "T" : "")
					+ (bombs.isEmpty() ? "" : "H" + bombs.size()) + (smoke > 0 ? "P" + smoke : "");
			assertTrue(Set.of("S", "T", "H30", "P10").contains(kind), kind);
			if (kind.equals("P10")) {
				// The P10 stun comes on HOST ticks: absent after 19 of them, present together with
				// suikomi after the 20th.
				HOST.tick(19);
				assertFalse(k.m_21023_(TeramodModMobEffects.STAN.get()));
				HOST.tick();
				assertTrue(k.m_21023_(TeramodModMobEffects.STAN.get()) && k.m_21023_(TeramodModMobEffects.SUIKOMI.get()));
			}
			seen.add(kind);
			// Bombs and the boss are removed so the next round counts only what its own attack
			// produced.
			bombs.forEach(Entity::m_146870_);
			k.m_146870_();
		}
		assertEquals(4, seen.size());
	}

	/**
	 * p at 15 is within 20 of b, while q at 125 is 25 from f. On tick 100 p is seated on b and q
	 * stays free. For 19 more ticks the boss's vertical motion is 0.5, and on the 20th p is
	 * dropped with vertical motion -1.
	 */
	@Test
	void bossSeatsItsTargetWithin20BlocksEvery100TicksAndDropsItAtThe40TickMark() {
		ServerLevel l = new ServerLevel();
		KeruBOSSEntity b = boss(l, 0), f = boss(l, 100);
		ServerPlayer p = player(l, 15, 0), q = player(l, 125, 0);
		b.m_21557_(true);
		f.m_21557_(true);
		b.m_6710_(p);
		f.m_6710_(q);
		tick(l, 99);
		assertFalse(p.m_20159_());
		l.tick();
		assertSame(b, p.m_20202_());
		assertFalse(q.m_20159_());
		tick(l, 19);
		assertSame(b, p.m_20202_());
		assertEquals(0.5, b.m_20184_().f_82480_);
		l.tick();
		assertFalse(p.m_20159_());
		assertEquals(-1, p.m_20184_().f_82480_);
	}

	/**
	 * bossInfo is private and read by reflection. The creative player 50 away still joins the red
	 * bar, and 155 damage leaves 500, so progress is 500 / 655.
	 */
	@Test
	void playersSeeingTheBossJoinItsRedBarWhichShowsItsHealth() throws Exception {
		ServerLevel l = new ServerLevel();
		KeruBOSSEntity b = boss(l, 0);
		ServerPlayer p = player(l, 0, 50);
		p.setCreative(true);
		var field = KeruBOSSEntity.class.getDeclaredField("bossInfo");
		field.setAccessible(true);
		ServerBossEvent bar = (ServerBossEvent) field.get(b);
		assertEquals(Set.of(p), bar.getPlayers());
		assertEquals(BossEvent.BossBarColor.RED, bar.color);
		b.m_6469_(l.m_269111_().m_269264_(), 155);
		l.tick();
		assertEquals(500 / 655f, bar.getProgress());
	}

	/**
	 * Every remaining entity is cast to ItemEntity, so the dead boss must be gone and exactly the
	 * two drops must remain, in this order.
	 */
	@Test
	void bossDropsDoroxtupuAndTokusyu2OnDeath() {
		ServerLevel l = new ServerLevel();
		boss(l, 0).m_6469_(l.m_269111_().m_269264_(), 1000);
		assertEquals(List.of(TeramodModItems.DOROXTUPU.get(), TeramodModItems.TOKUSYU_2.get()),
				l.getEntities().stream().map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList());
	}

	/**
	 * saveWithoutId into an empty tag, then load into a second boss, must carry the texture name
	 * over.
	 */
	@Test
	void bossTextureSurvivesSaveAndLoad() {
		ServerLevel l = new ServerLevel();
		KeruBOSSEntity b = boss(l, 0), c = TeramodModEntities.KERU_BOSS.get().m_20615_(l);
		b.setTexture("keru_blue");
		c.load(b.saveWithoutId(new CompoundTag()));
		assertEquals("keru_blue", c.getTexture());
	}

	/**
	 * On a client level each call to m_8119_ adds one particle of that type. On the server, 399
	 * host ticks change nothing; on the 400th, a player 28.5 out is hurt, one at 32.5 is not, and
	 * the bomb is gone.
	 */
	@Test
	void bombSmokesEachTickAndBlowsUpWhereItWasSpawned400TicksLater() {
		Level c = new Level(true);
		HakaidanEntity s = TeramodModEntities.HAKAIDAN.get().m_20615_(c);
		s.m_8119_();
		s.m_8119_();
		assertEquals(2, c.particles.stream().filter(p -> p.type() == ParticleTypes.f_123744_).count());
		ServerLevel l = HOST.newLevel();
		HakaidanEntity h = TeramodModEntities.HAKAIDAN.get().m_262496_(l, new BlockPos(0, 0, 0), MobSpawnType.MOB_SUMMONED);
		ServerPlayer in = player(l, 28.5, 0.5), out = player(l, 32.5, 0.5);
		HOST.tick(399);
		assertEquals(1000, in.m_21223_());
		assertTrue(l.getEntities().contains(h));
		HOST.tick();
		assertTrue(in.m_21223_() < 1000);
		assertEquals(1000, out.m_21223_());
		assertFalse(l.getEntities().contains(h));
		HOST.levels.remove(l);
	}

	/**
	 * A 200-tick swordmasic effect yields five sword mobs in one tick, and a saved and reloaded
	 * copy keeps the owner's UUID. After a hits o, within 20 ticks all five and the copy target a
	 * and have hurt it, while o stays at 999.
	 */
	@Test
	void swordmasicSummonsFiveSwordMobsThatAttackWhoeverHurtTheOwner() {
		ServerLevel l = new ServerLevel();
		ServerPlayer o = player(l, 0, 0), a = player(l, 6, 0);
		o.m_7292_(new MobEffectInstance(TeramodModMobEffects.SWORDMASIC.get(), 200, 0, false, true));
		l.tick();
		List<Entity> mobs = l.getEntities().stream().filter(SwordmobEntity.class::isInstance).toList();
		assertEquals(5, mobs.size());
		SwordmobEntity loaded = TeramodModEntities.SWORDMOB.get().m_20615_(l);
		loaded.load(mobs.get(0).saveWithoutId(new CompoundTag()));
		l.m_7967_(loaded);
		assertEquals(o.m_20148_(), loaded.getOwnerUUID());
		a.attack(o);
		tick(l, 20);
		assertTrue(mobs.stream().allMatch(m -> ((SwordmobEntity) m).m_5448_() == a));
		assertSame(a, loaded.m_5448_());
		assertTrue(a.m_21223_() < 1000);
		assertEquals(999, o.m_21223_());
	}

	/**
	 * m and f share owner o, while x has an unrelated owner. o hurting itself and f hitting o
	 * leave m without a target and f at 20. Only x hitting o makes both m and f target x.
	 */
	@Test
	void swordMobsTurnOnNeitherTheirOwnerNorTheirFellows() {
		ServerLevel l = new ServerLevel();
		ServerPlayer o = player(l, 0, 0);
		SwordmobEntity m = sword(l, o.m_20148_()), f = sword(l, o.m_20148_()), x = sword(l, UUID.randomUUID());
		o.m_6469_(new DamageSource(DamageTypes.GENERIC, o, o), 1);
		l.tick();
		assertNull(m.m_5448_());
		f.m_7327_(o);
		tick(l, 20);
		assertNull(m.m_5448_());
		assertEquals(20, f.m_21223_());
		x.m_7327_(o);
		l.tick();
		assertSame(x, m.m_5448_());
		assertSame(x, f.m_5448_());
	}
}
