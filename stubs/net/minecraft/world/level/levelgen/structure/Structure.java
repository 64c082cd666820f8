// Stand-in for Minecraft's Structure, not the real one: structures are scenes, none is generated here.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
