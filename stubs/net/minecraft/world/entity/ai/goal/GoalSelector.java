// Stand-in for Minecraft's GoalSelector, not the real one: goals by priority; a running goal keeps goals of
// lower priority that share one of its flags from starting, and one of higher priority stops it.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private static class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<Entry> entries = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		entries.add(new Entry(priority, goal));
		entries.sort(Comparator.comparingInt(e -> e.priority));
	}

	private boolean blocked(Entry entry) {
		for (Entry other : entries)
			if (other != entry && other.running && other.priority <= entry.priority && !Collections.disjoint(other.goal.getFlags(), entry.goal.getFlags()))
				return true;
		return false;
	}

	public void tick() {
		for (Entry entry : entries) {
			if (entry.running && (!entry.goal.m_8045_() || blocked(entry))) {
				entry.running = false;
				entry.goal.m_8041_();
			}
		}
		for (Entry entry : entries) {
			if (!entry.running && !blocked(entry) && entry.goal.m_8036_()) {
				for (Entry other : entries) {
					if (other.running && other.priority > entry.priority && !Collections.disjoint(other.goal.getFlags(), entry.goal.getFlags())) {
						other.running = false;
						other.goal.m_8041_();
					}
				}
				entry.running = true;
				entry.goal.m_8056_();
			}
		}
		for (Entry entry : entries)
			if (entry.running)
				entry.goal.m_8037_();
	}
}
