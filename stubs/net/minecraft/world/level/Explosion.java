// Stand-in for Minecraft's Explosion, not the real one: where it went off and how strong.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public record Explosion(Entity source, double x, double y, double z, float radius) {
}
