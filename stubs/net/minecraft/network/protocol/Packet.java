// Stand-in for Minecraft's Packet, not the real one: nothing is sent.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
