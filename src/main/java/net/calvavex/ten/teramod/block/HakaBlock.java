/*
 * A block that carries an animated block entity: for each placed block, m_142194_ creates a
 * HakaTileEntity at that position and state, and GeckoLib animates it.
 */
package net.calvavex.ten.teramod.block;

import net.calvavex.ten.teramod.block.entity.HakaTileEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HakaBlock extends BaseEntityBlock {
	public HakaBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new HakaTileEntity(pos, state);
	}
}
