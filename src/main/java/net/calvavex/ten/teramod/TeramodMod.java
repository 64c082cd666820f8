/*
 * Wires the mod into Forge and runs delayed server work. The constructor subscribes this instance
 * to the game event bus, so tick receives server ticks, and hands eight deferred registries to the
 * mod event bus. queueServerWork stores an action with its delay in a shared static queue. At the
 * end of each server tick, tick counts every entry down and runs the ones that reach zero.
 */
package net.calvavex.ten.teramod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.calvavex.ten.teramod.init.TeramodModBlockEntities;
import net.calvavex.ten.teramod.init.TeramodModBlocks;
import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.calvavex.ten.teramod.init.TeramodModItems;
import net.calvavex.ten.teramod.init.TeramodModMobEffects;
import net.calvavex.ten.teramod.init.TeramodModPotions;
import net.calvavex.ten.teramod.init.TeramodModSounds;
import net.calvavex.ten.teramod.init.TeramodModTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("teramod")
public class TeramodMod {
	/**
	 * Each entry pairs an action with the ticks it still has to wait. A concurrent queue lets work
	 * be added while tick is iterating, without a ConcurrentModificationException.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public TeramodMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TeramodModSounds.REGISTRY.register(bus);
		TeramodModBlocks.REGISTRY.register(bus);
		TeramodModBlockEntities.REGISTRY.register(bus);
		TeramodModItems.REGISTRY.register(bus);
		TeramodModTabs.REGISTRY.register(bus);
		TeramodModEntities.REGISTRY.register(bus);
		TeramodModMobEffects.REGISTRY.register(bus);
		TeramodModPotions.REGISTRY.register(bus);
	}

	/**
	 * The action runs once, on the END phase of the tick-th server tick after this call.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				// With a tick of 3 the value goes 2, 1, 0 over three END phases, and the action
				// runs on the third.
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Due entries are taken out before any of them runs, so each runs once, in queue
			// order.
			workQueue.removeAll(actions);
			actions.forEach(e -> e.getKey().run());
		}
	}
}
