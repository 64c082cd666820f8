// Stand-in for Minecraft's ParticleOptions, not the real one.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
