// Stand-in for Minecraft's ChunkGenerator, not the real one: it finds the nearest of the structures placed in the
// level, within the radius in blocks, horizontally.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator {
	public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos from, int radius,
			boolean skipExplored) {
		Pair<BlockPos, Holder<Structure>> nearest = null;
		double best = (double) radius * radius;
		for (Pair<BlockPos, Holder<Structure>> placed : level.structures) {
			double dx = placed.getFirst().m_123341_() - from.m_123341_(), dz = placed.getFirst().m_123343_() - from.m_123343_();
			if (structures.contains(placed.getSecond()) && dx * dx + dz * dz <= best) {
				best = dx * dx + dz * dz;
				nearest = placed;
			}
		}
		return nearest;
	}
}
