/*
 * Checks what Host.start leaves behind once the mod loads: teramod ids per registry, entity
 * attributes, client renderers, the tera creative tab and the delayed server work queue.
 */
package net.calvavex.ten.teramod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import net.calvavex.ten.teramod.client.renderer.KeruBOSSRenderer;
import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.calvavex.ten.teramod.init.TeramodModTabs;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import standin.Host;

class LoadTest {
	/**
	 * Counts only ids in the teramod namespace, so entries from other namespaces in the same
	 * registry do not affect the totals.
	 */
	private static long teramodIds(ForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(id -> id.getNamespace().equals("teramod")).count();
	}

	@Test
	void loadingRegistersEverythingAndGivesAttributesAndClientRenderers() {
		Host host = Host.start(true);
		// The expected counts follow the iteration order of ForgeRegistries.ALL, one entry per
		// registry.
		assertEquals(List.of(1L, 2L, 17L, 2L, 4L, 6L, 1L, 1L), ForgeRegistries.ALL.stream().map(LoadTest::teramodIds).toList());
		var level = host.newLevel();
		assertEquals(655, TeramodModEntities.KERU_BOSS.get().m_20615_(level).m_21223_());
		assertEquals(15, TeramodModEntities.KERU_BOSS.get().m_20615_(level).getAttributeValue(Attributes.f_22281_));
		assertEquals(20, TeramodModEntities.HAKAIDAN.get().m_20615_(level).m_21233_());
		assertEquals(20, TeramodModEntities.SWORDMOB.get().m_20615_(level).m_21233_());
		var context = new EntityRendererProvider.Context();
		// Starting with true is what registers client renderers; exactly four exist, with
		// KeruBOSSRenderer for the boss and ThrownItemRenderer for the orb.
		assertEquals(4, host.renderers.entityRenderers.size());
		assertInstanceOf(KeruBOSSRenderer.class, host.renderers.entityRenderers.get(TeramodModEntities.KERU_BOSS.get()).create(context));
		assertInstanceOf(ThrownItemRenderer.class, host.renderers.entityRenderers.get(TeramodModEntities.CORESYOUKAN.get()).create(context));
	}

	@Test
	void teraTabListsItsEntriesInOrder() {
		Host.start(false);
		var tab = TeramodModTabs.TERA.get();
		assertEquals("item_group.teramod.tera", tab.getDisplayName().getString());
		List<String> paths = tab.getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList();
		// Fifteen item paths in tab order; any reordering, addition or removal fails the list
		// comparison.
		assertEquals(List.of("keru_boss_spawn_egg", "tokusyu", "tokusyu_2", "doroxtupu", "kerukyuusyuu", "tossinbuki", "kerukyuin_2",
				"syoukanitem", "core_1", "core_2", "core_3", "hiraisins", "haka", "syoukankore", "kama"), paths);
		assertEquals(new ResourceLocation("teramod", "tera"), ForgeRegistries.CREATIVE_MODE_TABS.getKey(tab));
	}

	/**
	 * A delay of 3 runs nothing after 2 host ticks, runs once on the third, and is not repeated by
	 * 5 more.
	 */
	@Test
	void queuedWorkRunsOnTheThirdServerTickOnlyOnce() {
		Host host = Host.start(false);
		AtomicInteger runs = new AtomicInteger();
		TeramodMod.queueServerWork(3, runs::incrementAndGet);
		host.tick(2);
		assertEquals(0, runs.get());
		host.tick();
		assertEquals(1, runs.get());
		host.tick(5);
		assertEquals(1, runs.get());
	}
}
