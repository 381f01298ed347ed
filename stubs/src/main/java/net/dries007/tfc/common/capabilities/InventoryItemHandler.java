// Stand-in for TerraFirmaCraft's InventoryItemHandler: slots whose limit, validity and change hook come from the owner.
package net.dries007.tfc.common.capabilities;

import net.dries007.tfc.common.container.ISlotCallback;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Each content change reaches the owner's setAndUpdateSlots; InventoryBlockEntity answers by
 * marking itself changed.
 */
public class InventoryItemHandler extends ItemStackHandler {
    private final ISlotCallback callback;

    public InventoryItemHandler(ISlotCallback callback, int slots) {
        super(slots);
        this.callback = callback;
    }

    @Override
    public int getSlotLimit(int slot) {
        return callback.getSlotStackLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return callback.isItemValid(slot, stack);
    }

    @Override
    protected void onContentsChanged(int slot) {
        callback.setAndUpdateSlots(slot);
    }
}
