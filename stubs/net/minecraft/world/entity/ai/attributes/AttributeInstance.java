// Stand-in for Minecraft's AttributeInstance, not the real one: a base value and modifiers by UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Runnable onChange;
	private double baseValue;

	public AttributeInstance(double baseValue, Runnable onChange) {
		this.baseValue = baseValue;
		this.onChange = onChange;
	}

	public void m_22100_(double baseValue) {
		this.baseValue = baseValue;
		onChange.run();
	}

	public void addModifier(AttributeModifier modifier) {
		modifiers.put(modifier.id(), modifier);
		onChange.run();
	}

	public void removeModifier(UUID id) {
		modifiers.remove(id);
		onChange.run();
	}

	/**
	 * Unlike Minecraft, the result is not clamped to the attribute's range, and nothing is cached.
	 */
	public double getValue() {
		double value = baseValue;
		for (AttributeModifier m : modifiers.values())
			if (m.operation() == AttributeModifier.Operation.ADDITION)
				value += m.amount();
		double result = value;
		for (AttributeModifier m : modifiers.values())
			if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE)
				result += value * m.amount();
		for (AttributeModifier m : modifiers.values())
			if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				result *= 1 + m.amount();
		return result;
	}
}
