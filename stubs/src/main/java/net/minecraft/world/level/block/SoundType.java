// Stand-in for Minecraft's SoundType (this host plays no sound).
package net.minecraft.world.level.block;

public enum SoundType {
    METAL, STONE
}
