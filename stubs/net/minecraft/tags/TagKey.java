// Stand-in for Minecraft's TagKey, not the real one: it holds its members, as the tag's data file would.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceKey;

public record TagKey<T>(Set<ResourceKey<T>> members) {
}
