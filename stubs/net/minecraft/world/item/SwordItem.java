// Stand-in for Minecraft's SwordItem, not the real one: its damage, and a hit wears it unless it is not damageable.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
	private final float attackDamage;

	public SwordItem(Tiers tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		super(properties.durability(tier.uses));
		this.attackDamage = attackDamageModifier + tier.attackDamageBonus;
	}

	public float getDamage() {
		return attackDamage;
	}

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		if (isDamageable(stack))
			stack.setDamageValue(stack.getDamageValue() + 1);
		return true;
	}
}
