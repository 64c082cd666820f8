// Stand-in for Minecraft's EntityDataAccessor, not the real one: an id per entity class.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
