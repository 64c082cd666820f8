/*
 * Exercises the kama and syoukankore items and the orb the syoukankore launches, each test on a
 * fresh server level. Players are built holding a stack and use items through use(). Results are
 * read back from the level's recorded sounds, particles and entities. The kama tests follow a soul
 * count kept on the stack, the effect a use grants and a 1200-tick cooldown. The orb tests place a
 * sinden structure, tick the level and follow the orb until it is removed, then check the eye
 * sound and any dropped item.
 */
package net.calvavex.ten.teramod;

import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.calvavex.ten.teramod.entity.CoresyoukanEntity;
import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.calvavex.ten.teramod.init.TeramodModItems;
import net.calvavex.ten.teramod.init.TeramodModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

class KamaAndSyoukankoreTest {
	/**
	 * Sound id that every finished orb is expected to leave at its final position, whether it came
	 * from the item or from shoot().
	 */
	static final String EYE = "entity.ender_eye.death";
	/**
	 * Built per test instance, so under JUnit's default per-method lifecycle no sounds, particles
	 * or entities carry over between tests.
	 */
	final ServerLevel level = Host.start(false).newLevel();
	final MobEffect kyoukass = TeramodModMobEffects.KYOUKASS.get();

	ServerPlayer player(ItemStack stack) {
		ServerPlayer p = new ServerPlayer(level);
		p.setItemInHand(InteractionHand.MAIN_HAND, stack);
		level.m_7967_(p);
		return p;
	}

	/**
	 * Right-clicks with whatever the player holds in the main hand; getResult() drops the returned
	 * stack, so tests compare only CONSUME, FAIL or SUCCESS.
	 */
	static InteractionResult use(Level level, Player p) {
		return p.m_21205_().m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND).getResult();
	}

	LivingEntity mob(float health) {
		LivingEntity mob = TeramodModEntities.SWORDMOB.get().m_20615_(level);
		mob.m_21153_(health);
		return mob;
	}

	static ItemStack kama(int souls) {
		ItemStack kama = new ItemStack(TeramodModItems.KAMA.get());
		kama.m_41784_().m_128405_("KamaSouls", souls);
		return kama;
	}

	static int souls(ItemStack kama) {
		return kama.m_41783_().m_128451_("KamaSouls");
	}

	static ItemStack orbs(int count) {
		return new ItemStack(TeramodModItems.SYOUKANKORE.get(), count);
	}

	/**
	 * Registers teramod:sinden and places it at (x, 64, 40); with x = 30 the flight test measures
	 * distance to (30.5, 66, 40.5).
	 */
	Holder<Structure> sinden(int x) {
		var key = ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("teramod", "sinden"));
		Holder<Structure> sinden = level.m_9598_().m_175515_(Registries.f_256944_).register(key, new Structure());
		level.placeStructure(sinden, new BlockPos(x, 64, 40));
		return sinden;
	}

	void tick(int ticks) {
		for (int t = 0; t < ticks; t++)
			level.tick();
	}

	/**
	 * Returns the last orb the level lists, which is the newest only if entities are listed in
	 * spawn order; get() throws when there is no orb.
	 */
	Entity orb() {
		return level.getEntities().stream().filter(CoresyoukanEntity.class::isInstance).reduce((a, b) -> b).get();
	}

	/**
	 * Builds a record that equals an entry of level.sounds when the sound and the entity's
	 * coordinates match, so tests can assert on exact sound lists.
	 */
	static Level.Sound sound(String name, Entity at) {
		return new Level.Sound(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(name)), at.m_20185_(), at.m_20186_(), at.m_20189_());
	}

	/**
	 * Starting from 0 souls, killing a 1-health mob makes it 1, and the effect then reads (1200,
	 * 0). The use also records one beacon sound and one 50-count particle burst, and puts the item
	 * on cooldown.
	 */
	@Test
	void kamaKillAddsASoulAndRightClickGivesKyoukass() {
		ItemStack kama = kama(0);
		ServerPlayer p = player(kama);
		p.attack(mob(1));
		assertEquals(1, souls(kama));
		assertEquals(CONSUME, use(level, p));
		MobEffectInstance effect = p.m_21124_(kyoukass);
		assertEquals(List.of(1200, 0), List.of(effect.m_19557_(), effect.m_19564_()));
		assertEquals(List.of(sound("block.beacon.power_select", p)), level.sounds);
		assertEquals(List.of(new Level.Particle(ParticleTypes.f_123745_, 0, 1, 0, 50)), level.particles);
		assertTrue(p.m_36335_().m_41519_(kama.m_41720_()));
	}

	/**
	 * From 9999 souls, hits on the 20-health survivor and on a killed player add nothing. Two mob
	 * kills then give 10000 rather than 10001, so the count stops there, and damage stays 0
	 * throughout.
	 */
	@Test
	void onlyKillsOfNonPlayersCountUpTo10000AreShownAndKamaNeverWears() {
		ItemStack kama = kama(9999);
		ServerPlayer p = player(kama);
		LivingEntity survivor = mob(20);
		ServerPlayer victim = new ServerPlayer(level);
		victim.m_21153_(1);
		p.attack(survivor);
		p.attack(victim);
		assertTrue(victim.m_21224_() && !survivor.m_21224_());
		assertEquals(9999, souls(kama));
		p.attack(mob(1));
		p.attack(mob(1));
		assertEquals(10000, souls(kama));
		assertEquals(0, kama.getDamageValue());
		// The tooltip is built with null as the last argument; the joined text must show the
		// capped count and end with ": 101".
		List<Component> lines = new ArrayList<>();
		kama.m_41720_().m_7373_(kama, level, lines, null);
		String text = String.join("\n", lines.stream().map(Component::getString).toList());
		assertTrue(text.contains("10000 / 10000") && text.endsWith(": 101"), text);
	}

	/**
	 * 250 souls give level 2 for a player with no effect (-1 here) or with level 0, while an
	 * existing level 9 is kept, so the result is the larger of the two.
	 */
	@Test
	void kyoukassLevelIsFromSoulsButNeverBelowAnExistingOne() {
		ItemStack kama = kama(250);
		assertEquals(List.of(2, 2, 9), Stream.of(-1, 0, 9).map(existing -> {
			// Each case gets a new player, so one case's use and cooldown cannot block the next
			// even though the stack is shared.
			ServerPlayer p = player(kama);
			if (existing >= 0)
				p.m_7292_(new MobEffectInstance(kyoukass, 100, existing, false, true));
			use(level, p);
			return p.m_21124_(kyoukass).m_19564_();
		}).toList());
	}

	@Test
	void duringTheCooldownRightClickFailsAndGivesNothing() {
		ServerPlayer p = player(kama(0));
		use(level, p);
		// The effect from the first use is removed, so the null check below can only pass if the
		// failed use granted nothing.
		p.m_21195_(kyoukass);
		level.sounds.clear();
		// 1199 ticks leaves the cooldown one tick short of 1200; the single tick below completes
		// it and the next use succeeds.
		tick(1199);
		assertEquals(FAIL, use(level, p));
		assertNull(p.m_21124_(kyoukass));
		assertTrue(level.sounds.isEmpty());
		level.tick();
		assertEquals(CONSUME, use(level, p));
	}

	@Test
	void onTheClientNeitherItemDoesAnything() {
		// A level built with true acts as the client: both uses report SUCCESS, yet neither sets a
		// cooldown, consumes an orb or adds an entity or sound.
		Level client = new Level(true);
		Player p = new Player(client);
		ItemStack kama = kama(0), orbs = orbs(2);
		p.setItemInHand(InteractionHand.MAIN_HAND, kama);
		assertEquals(SUCCESS, use(client, p));
		p.setItemInHand(InteractionHand.MAIN_HAND, orbs);
		assertEquals(SUCCESS, use(client, p));
		assertFalse(p.m_36335_().m_41519_(kama.m_41720_()));
		assertEquals(2, orbs.m_41613_());
		assertTrue(client.getEntities().isEmpty() && client.sounds.isEmpty());
	}

	/**
	 * The orb starts at the player's x and z and 0.2 below the value p.m_20188_() returns. A
	 * survival use costs one orb, and 160 ticks later the orb is gone with the eye sound at its
	 * spot.
	 */
	@Test
	void syoukankoreSendsAnOrbThatEndsNearTheSinden() {
		sinden(30);
		ItemStack orbs = orbs(2);
		ServerPlayer p = player(orbs);
		p.m_6034_(1, 2, 3);
		assertEquals(CONSUME, use(level, p));
		assertEquals(1, orbs.m_41613_());
		CoresyoukanEntity orb = (CoresyoukanEntity) orb();
		assertEquals(List.of(1.0, p.m_20188_() - 0.2, 3.0), List.of(orb.m_20185_(), orb.m_20186_(), orb.m_20189_()));
		assertSame(p, orb.getOwner());
		tick(160);
		assertTrue(orb.m_213877_() && level.sounds.contains(sound(EYE, orb)));
	}

	@Test
	void orbFlies100TicksAtMost045Hovers60AndCreativeKeepsIt() {
		sinden(30);
		ItemStack orbs = orbs(2);
		ServerPlayer p = player(orbs);
		p.setCreative(true);
		use(level, p);
		assertEquals(2, orbs.m_41613_());
		Entity orb = orb();
		Vec3 target = new Vec3(30.5, 66, 40.5), last = orb.m_20182_();
		double start = last.m_82546_(target).m_82553_();
		// Per tick, the orb makes no movement on tick 1, moves at most 0.45 on ticks 2 to 100,
		// then stays still until it is removed on exactly tick 160. 99 moving ticks cover at most
		// 44.55, so closing more than 40 means it flew at nearly full speed.
		for (int t = 1; t <= 160; t++) {
			level.tick();
			double step = orb.m_20182_().m_82546_(last).m_82553_();
			last = orb.m_20182_();
			// The 1e-9 absorbs floating-point error when a step is exactly 0.45.
			assertTrue(step <= 0.45 + 1e-9);
			assertEquals(t > 1 && t <= 100, step > 0, "tick " + t);
			assertEquals(t == 160, orb.m_213877_(), "tick " + t);
		}
		assertTrue(start - last.m_82546_(target).m_82553_() > 40);
	}

	@Test
	void withoutASindenWithin100TheOrbSaysSoWaitsAndLooksAgain() {
		// System.out is swapped to capture what the orb prints, and restored in finally so a
		// failure cannot leave later tests writing into the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			use(level, player(orbs(1)));
			level.tick();
		} finally {
			System.setOut(out);
		}
		// Three pieces from split mean the id appeared twice, provided the output does not end
		// with it, since split drops trailing empty strings.
		assertEquals(3, printed.toString().split("teramod:sinden").length);
		Entity orb = orb();
		Vec3 at = orb.m_20182_();
		// A sinden at x = 150 lies outside the 100-block search, so over 200 ticks the orb neither
		// moves nor is removed. Placing it at x = 60 lets the orb start moving within 3 ticks.
		Holder<Structure> sinden = sinden(150);
		tick(200);
		assertTrue(orb.m_20182_().m_82546_(at).m_82553_() == 0 && !orb.m_213877_());
		level.placeStructure(sinden, new BlockPos(60, 64, 0));
		tick(3);
		assertTrue(orb.m_20185_() > 0);
	}

	@Test
	void anOrbEitherBreaksOrDropsOneSyoukankore() {
		sinden(30);
		ServerPlayer p = player(orbs(64));
		boolean broke = false, dropped = false;
		// Orbs are used, up to 60 of them, until both outcomes have been seen. Each must leave
		// only the eye sound and at most one single syoukankore item, at its final position
		// compared through toString.
		for (int i = 0; i < 60 && !(broke && dropped); i++) {
			level.sounds.clear();
			use(level, p);
			Entity orb = orb();
			tick(160);
			assertEquals(List.of(sound(EYE, orb)), level.sounds);
			List<ItemEntity> items = level.m_6443_(ItemEntity.class, null, e -> true);
			broke |= items.isEmpty();
			for (ItemEntity item : items) {
				assertEquals(List.of(orbs(1).m_41720_(), 1), List.of(item.m_32055_().m_41720_(), item.m_32055_().m_41613_()));
				assertEquals(orb.m_20182_().toString(), item.m_20182_().toString());
				// The drop is removed so the next round's query sees only that round's item.
				item.m_146870_();
				dropped = true;
			}
			assertTrue(items.size() <= 1);
		}
		assertTrue(broke && dropped);
	}

	/**
	 * shoot() is called directly with the player as owner, bypassing the item, and the orb must
	 * finish the same way after 160 ticks.
	 */
	@Test
	void shootLaunchesAnOrbFromAnEntityThatEndsTheSameWay() {
		sinden(30);
		ServerPlayer p = player(ItemStack.f_41583_);
		CoresyoukanEntity orb = CoresyoukanEntity.shoot(level, p, p.m_217043_());
		assertSame(p, orb.getOwner());
		tick(160);
		assertTrue(orb.m_213877_() && level.sounds.contains(sound(EYE, orb)));
	}
}
