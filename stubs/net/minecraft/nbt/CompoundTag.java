// Stand-in for Minecraft's CompoundTag, not the real one: a map of keys to values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	public void m_128359_(String key, String value) {
		tags.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public void m_128405_(String key, int value) {
		tags.put(key, value);
	}

	/**
	 * Keeps the UUID object itself, while the game's putUUID writes it as an array of four ints.
	 */
	public void m_128362_(String key, UUID value) {
		tags.put(key, value);
	}

	public void put(String key, CompoundTag value) {
		tags.put(key, value);
	}

	public Set<String> m_128431_() {
		return tags.keySet();
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public int m_128451_(String key) {
		return tags.get(key) instanceof Number n ? n.intValue() : 0;
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof Number n ? n.doubleValue() : 0.0;
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof String s ? s : "";
	}

	public UUID m_128342_(String key) {
		return (UUID) tags.get(key);
	}

	public boolean m_128403_(String key) {
		return tags.get(key) instanceof UUID;
	}

	public boolean m_128471_(String key) {
		return m_128451_(key) != 0;
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/**
	 * The game merges nested compounds key by key, but this putAll replaces a nested compound
	 * whole.
	 */
	public void merge(CompoundTag other) {
		tags.putAll(other.tags);
	}

	public void m_128473_(String key) {
		tags.remove(key);
	}
}
