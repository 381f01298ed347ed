// Stand-in for Minecraft's Containers: drops a container's stacks into the level where it stood.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void dropContents(Level level, BlockPos pos, Container inventory) {
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            // Collected in a list, not spawned as item entities.
            if (!stack.isEmpty()) level.droppedItems.add(stack.split(stack.getCount()));
        }
    }
}
