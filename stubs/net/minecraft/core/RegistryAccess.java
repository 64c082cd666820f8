// Stand-in for Minecraft's RegistryAccess, not the real one: the registries a level holds.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

	/**
	 * Each registry starts empty, unlike the game's, filled from its data.
	 */
	public RegistryAccess(ResourceKey<?>... keys) {
		for (ResourceKey<?> key : keys)
			registries.put(key, new Registry<>());
	}

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		Registry<E> registry = (Registry<E>) registries.get(key);
		if (registry == null)
			throw new IllegalStateException("Missing registry: " + key);
		return registry;
	}
}
