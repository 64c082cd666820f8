// Stand-in for Minecraft's Tiers, not the real one.
package net.minecraft.world.item;

public enum Tiers {
	WOOD(59, 0.0F);

	final int uses;
	final float attackDamageBonus;

	Tiers(int uses, float attackDamageBonus) {
		this.uses = uses;
		this.attackDamageBonus = attackDamageBonus;
	}
}
