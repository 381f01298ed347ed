// Stand-in for Minecraft's NBT Tag: a compound or a list.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
