// Stand-in for Minecraft's Player, not the real one: abilities, game mode flags, item cooldowns, a melee attack.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private boolean creative;
	private boolean spectator;

	public Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	@Override
	protected AttributeSupplier.Builder defaultAttributes() {
		return super.defaultAttributes().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1).add(Attributes.f_22283_)
				.add(Attributes.f_22286_);
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	public boolean m_7500_() {
		return creative;
	}

	@Override
	public boolean m_5833_() {
		return spectator;
	}

	public void setCreative(boolean creative) {
		this.creative = creative;
		abilities.f_35937_ = creative;
	}

	public void setSpectator(boolean spectator) {
		this.spectator = spectator;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		cooldowns.tick();
	}

	/** A melee hit with the main hand: the hurt, then the held item's hurtEnemy. */
	public void attack(Entity target) {
		ItemStack stack = m_21205_();
		// Real attacks take a sword's damage from its attribute modifiers, scale by attack
		// cooldown and add crits, sweeps and enchantments; here the sword's damage is simply
		// added.
		float damage = (float) getAttributeValue(Attributes.f_22281_) + (stack.m_41720_() instanceof SwordItem sword ? sword.getDamage() : 0);
		if (target.m_6469_(m_9236_().m_269111_().playerAttack(this), damage) && target instanceof LivingEntity living && !stack.m_41619_())
			stack.m_41720_().m_7579_(stack, living, this);
	}
}
