// Stand-in for Minecraft's ContainerHelper: item stacks saved to and loaded from NBT with their slot numbers.
package net.minecraft.world;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider provider) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) continue;
            CompoundTag item = items.get(i).save(provider);
            // Minecraft stores this as a byte.
            item.putInt("Slot", i);
            list.add(item);
        }
        tag.put("Items", list);
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider provider) {
        // An out-of-range slot throws here; Minecraft skips it.
        for (CompoundTag item : tag.getList("Items"))
            items.set(item.getInt("Slot"), ItemStack.parseOptional(provider, item));
    }
}
