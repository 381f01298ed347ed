/*
 * Menu for the large crucible, with the same slot layout as the large advanced crucible but bound
 * to its own menu type and block entity. Heat slots form a grid nine wide and mold slots a grid
 * four wide. Shift-clicks from the player send molds to the mold grid and other items to the heat
 * grid. The constructor registers the entity's syncable data so it reaches the client.
 */
package net.melbetia.tfcadvancedcrucible.common.container;

import net.dries007.tfc.common.component.mold.IMold;
import net.dries007.tfc.common.container.BlockEntityContainer;
import net.dries007.tfc.common.container.slot.CallbackSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.registry.ContainerTypes;

import org.jetbrains.annotations.NotNull;

public class LargeCrucibleContainer extends BlockEntityContainer<LargeCrucibleBlockEntity> {
    public static LargeCrucibleContainer create(LargeCrucibleBlockEntity crucible, Inventory playerInv, int windowId) {
        return new LargeCrucibleContainer(windowId, crucible).init(playerInv, 55);
    }

    protected LargeCrucibleContainer(int windowId, LargeCrucibleBlockEntity crucible) {
        super(ContainerTypes.LARGE_CRUCIBLE.get(), windowId, crucible);
        this.addDataSlots(crucible.getSyncableData());
    }

    /**
     * moveItemStackTo ends are exclusive, so heat slots are taken as HEAT_SLOT_START up to
     * MOLD_SLOT_START and mold slots as MOLD_SLOT_START up to SLOTS. A true result means the stack
     * could not be moved.
     */
    protected boolean moveStack(@NotNull ItemStack stack, int slotIndex) {
        return switch (this.typeOf(slotIndex)) {
            // Molds go to the mold slots, everything else to the input slots
            case MAIN_INVENTORY, HOTBAR -> IMold.get(stack) != null
                    ? !this.moveItemStackTo(stack, LargeCrucibleBlockEntity.MOLD_SLOT_START, LargeCrucibleBlockEntity.SLOTS, false)
                    : !this.moveItemStackTo(stack, LargeCrucibleBlockEntity.HEAT_SLOT_START, LargeCrucibleBlockEntity.MOLD_SLOT_START, false);
            case CONTAINER -> !this.moveItemStackTo(stack, this.containerSlots, this.slots.size(), false);
        };
    }

    protected void addContainerSlots() {
        for(int slot = LargeCrucibleBlockEntity.HEAT_SLOT_START; slot <= LargeCrucibleBlockEntity.HEAT_SLOT_END; ++slot) {
            // The raw index sets the position: slot 9 starts row 1 at (8, 25).
            int line = slot / 9;
            int column = slot % 9;
            this.addSlot(new CallbackSlot(this.blockEntity, slot, 8 + column * 18, 7 + line * 18));
        }

        for(int slot = LargeCrucibleBlockEntity.MOLD_SLOT_START; slot <= LargeCrucibleBlockEntity.MOLD_SLOT_END; ++slot) {
            // Offsetting by MOLD_SLOT_START restarts the mold grid at row 0; its first slot is
            // drawn at (98, 64).
            int line = (slot - LargeCrucibleBlockEntity.MOLD_SLOT_START) / 4;
            int column = (slot - LargeCrucibleBlockEntity.MOLD_SLOT_START) % 4;
            this.addSlot(new CallbackSlot(this.blockEntity, slot, 98 + column * 18, 64 + line * 18));
        }

    }
}
