// Stand-in for TerraFirmaCraft's ISlotCallback: an inventory owner's slot rules and change hook.
package net.dries007.tfc.common.container;

import net.minecraft.world.item.ItemStack;

public interface ISlotCallback {
    default boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    default int getSlotStackLimit(int slot) {
        return 64;
    }

    default void setAndUpdateSlots(int slot) {}
}
