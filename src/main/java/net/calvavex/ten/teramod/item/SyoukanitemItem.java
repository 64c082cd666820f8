/*
 * Using the item hands the player and the held stack to SyoukanProcedure and returns that same
 * stack. BlocksAndItemsTest shows the use granting Swordmasic for 1200 ticks and starting a
 * 400-tick cooldown.
 */
package net.calvavex.ten.teramod.item;

import net.calvavex.ten.teramod.procedures.SyoukanProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class SyoukanitemItem extends Item {
	public SyoukanitemItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		SyoukanProcedure.execute(entity, itemstack);
		return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
	}
}
