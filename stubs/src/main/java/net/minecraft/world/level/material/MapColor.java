// Stand-in for Minecraft's MapColor (this host draws no map).
package net.minecraft.world.level.material;

public enum MapColor {
    METAL, STONE
}
