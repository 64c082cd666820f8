// Stand-in for Minecraft's ThrownPotion, not the real one: a thrown potion stack.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ThrownPotion extends Projectile implements ItemSupplier {
	private final ItemStack stack;

	public ThrownPotion(LivingEntity shooter, ItemStack stack) {
		super(EntityType.POTION, shooter.m_9236_());
		this.stack = stack;
		m_5602_(shooter);
	}

	@Override
	public ItemStack m_7846_() {
		return stack;
	}
}
