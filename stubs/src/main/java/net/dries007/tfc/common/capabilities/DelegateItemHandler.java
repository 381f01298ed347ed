// Stand-in for TerraFirmaCraft's DelegateItemHandler: an item handler that hands every call to another.
package net.dries007.tfc.common.capabilities;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Forwards every item handler call to getItemHandler, so implementors override only the calls they
 * restrict.
 */
public interface DelegateItemHandler extends IItemHandlerModifiable {
    IItemHandlerModifiable getItemHandler();

    @Override
    default int getSlots() { return getItemHandler().getSlots(); }

    @Override
    default ItemStack getStackInSlot(int slot) { return getItemHandler().getStackInSlot(slot); }

    @Override
    default void setStackInSlot(int slot, ItemStack stack) { getItemHandler().setStackInSlot(slot, stack); }

    @Override
    default ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return getItemHandler().insertItem(slot, stack, simulate); }

    @Override
    default ItemStack extractItem(int slot, int amount, boolean simulate) { return getItemHandler().extractItem(slot, amount, simulate); }

    @Override
    default int getSlotLimit(int slot) { return getItemHandler().getSlotLimit(slot); }

    @Override
    default boolean isItemValid(int slot, ItemStack stack) { return getItemHandler().isItemValid(slot, stack); }
}
