// Stand-in for Minecraft's ServerLevel, not the real one: players see every entity, it holds a structure
// registry and the structures a run places in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public final List<Pair<BlockPos, Holder<Structure>>> structures = new ArrayList<>();
	private final RegistryAccess registryAccess = new RegistryAccess(Registries.f_256944_);
	private final ServerChunkCache chunkSource = new ServerChunkCache();

	public ServerLevel() {
		super(false);
	}

	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	public ServerChunkCache m_7726_() {
		return chunkSource;
	}

	public void placeStructure(Holder<Structure> structure, BlockPos pos) {
		structures.add(Pair.of(pos, structure));
	}

	public Entity m_8791_(UUID uuid) {
		for (Entity entity : entities)
			if (entity.m_20148_().equals(uuid))
				return entity;
		return null;
	}

	/**
	 * Always reports success, while the game's addFreshEntity returns false when an entity with
	 * the same UUID is already in the level.
	 */
	@Override
	public boolean m_7967_(Entity entity) {
		super.m_7967_(entity);
		for (Entity other : getEntities()) {
			if (other instanceof ServerPlayer player && other != entity)
				entity.m_6457_(player);
			if (entity instanceof ServerPlayer player && other != entity)
				other.m_6457_(player);
		}
		return true;
	}

	@Override
	public void onRemoved(Entity entity) {
		super.onRemoved(entity);
		for (Entity other : getEntities()) {
			if (other instanceof ServerPlayer player)
				entity.m_6452_(player);
			if (entity instanceof ServerPlayer player)
				other.m_6452_(player);
		}
	}

	/**
	 * Returns the requested count, while the game returns how many players got the particles; the
	 * spread and speed are dropped.
	 */
	public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particles.add(new Particle(particle, x, y, z, count));
		return count;
	}
}
