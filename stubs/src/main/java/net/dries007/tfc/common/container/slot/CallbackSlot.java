// Stand-in for TerraFirmaCraft's CallbackSlot: a menu slot over one slot of a block entity's inventory.
package net.dries007.tfc.common.container.slot;

import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.neoforged.neoforge.items.SlotItemHandler;

public class CallbackSlot extends SlotItemHandler {
    public CallbackSlot(InventoryBlockEntity<?> blockEntity, int index, int x, int y) {
        super(blockEntity.getInventory(), index, x, y);
    }
}
