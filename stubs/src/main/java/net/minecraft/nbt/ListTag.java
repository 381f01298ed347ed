// Stand-in for Minecraft's ListTag: a list of compounds.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Holds only compounds, unlike Minecraft's.
 */
public class ListTag extends ArrayList<CompoundTag> implements Tag {
    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}
