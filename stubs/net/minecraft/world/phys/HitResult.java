// Stand-in for Minecraft's HitResult, not the real one.
package net.minecraft.world.phys;

public abstract class HitResult {
}
