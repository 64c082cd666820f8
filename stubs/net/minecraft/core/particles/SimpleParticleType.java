// Stand-in for Minecraft's SimpleParticleType, not the real one: a named particle type.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
