// Stand-in for Minecraft's AttributeMap, not the real one: an entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

	public AttributeMap(AttributeSupplier supplier, Runnable onChange) {
		supplier.baseValues.forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(value, onChange)));
	}

	public AttributeInstance getInstance(Attribute attribute) {
		return instances.get(attribute);
	}
}
