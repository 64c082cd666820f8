/*
 * A right-click item that spawns a gravity-free CoresyoukanEntity near the player on the server
 * side, has it look for a target structure, then adds it to the world and uses up one item.
 */
package net.calvavex.ten.teramod.item;

import net.calvavex.ten.teramod.entity.CoresyoukanEntity;
import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class SyoukankoreItem extends Item {
	public SyoukankoreItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC));
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.m_21120_(hand);
        if (!level.m_5776_()) {
            // The cast relies on this branch running only when m_5776_ is false, where the level
            // is a ServerLevel.
            ServerLevel serverLevel = (ServerLevel)level;
            // The spawn height is 0.2 below m_20188_, so the entity starts just under that point
            // rather than at the player's feet.
            CoresyoukanEntity coresyoukanEntity = new CoresyoukanEntity(TeramodModEntities.CORESYOUKAN.get(), entity.m_20185_(), entity.m_20188_() - 0.2, entity.m_20189_(), serverLevel);
            coresyoukanEntity.m_5602_(entity);
            // 重力を無効化
            coresyoukanEntity.m_20242_(true);
            // 目標の構造物を探索
            coresyoukanEntity.findTargetStructure();
            
            serverLevel.m_7967_(coresyoukanEntity);
            
            // One item is used up per spawn unless the m_150110_().f_35937_ flag is set.
            if (!entity.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
        }
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
