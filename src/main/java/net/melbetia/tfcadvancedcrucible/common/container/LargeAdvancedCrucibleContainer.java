/*
 * Menu for the large advanced crucible: a grid of heat slots nine wide and a grid of mold slots
 * four wide are tied to the block entity, the entity's syncable data is tracked for the client,
 * and shift-clicks are sent to one grid or the other depending on whether the stack is a mold.
 * Callers use create, which builds the menu and then runs init with the player inventory.
 */
package net.melbetia.tfcadvancedcrucible.common.container;

import net.dries007.tfc.common.component.mold.IMold;
import net.dries007.tfc.common.container.BlockEntityContainer;
import net.dries007.tfc.common.container.slot.CallbackSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeAdvancedCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.registry.ContainerTypes;

import org.jetbrains.annotations.NotNull;

public class LargeAdvancedCrucibleContainer extends BlockEntityContainer<LargeAdvancedCrucibleBlockEntity> {
    public static LargeAdvancedCrucibleContainer create(LargeAdvancedCrucibleBlockEntity crucible, Inventory playerInv, int windowId) {
        return new LargeAdvancedCrucibleContainer(windowId, crucible).init(playerInv, 55);
    }

    protected LargeAdvancedCrucibleContainer(int windowId, LargeAdvancedCrucibleBlockEntity crucible) {
        super(ContainerTypes.LARGE_ADVANCED_CRUCIBLE.get(), windowId, crucible);
        this.addDataSlots(crucible.getSyncableData());
    }

    /**
     * The result is the negated moveItemStackTo, so true means no part of the stack moved. Molds
     * fill the range from MOLD_SLOT_START up to SLOTS, and anything else fills the heat slots up
     * to just before MOLD_SLOT_START, which assumes the mold slots follow the heat slots.
     */
    protected boolean moveStack(@NotNull ItemStack stack, int slotIndex) {
        return switch (this.typeOf(slotIndex)) {
            // Molds go to the mold slots, everything else to the input slots
            case MAIN_INVENTORY, HOTBAR -> IMold.get(stack) != null
                    ? !this.moveItemStackTo(stack, LargeAdvancedCrucibleBlockEntity.MOLD_SLOT_START, LargeAdvancedCrucibleBlockEntity.SLOTS, false)
                    : !this.moveItemStackTo(stack, LargeAdvancedCrucibleBlockEntity.HEAT_SLOT_START, LargeAdvancedCrucibleBlockEntity.MOLD_SLOT_START, false);
            // A stack taken from a crucible slot goes to the range from containerSlots to the end
            // of the list, which holds the slots added after the crucible's own.
            case CONTAINER -> !this.moveItemStackTo(stack, this.containerSlots, this.slots.size(), false);
        };
    }

    protected void addContainerSlots() {
        for(int slot = LargeAdvancedCrucibleBlockEntity.HEAT_SLOT_START; slot <= LargeAdvancedCrucibleBlockEntity.HEAT_SLOT_END; ++slot) {
            // Nine heat slots per row, taken from the raw index: slot 10 sits at row 1, column 1,
            // drawn at (26, 25).
            int line = slot / 9;
            int column = slot % 9;
            this.addSlot(new CallbackSlot(this.blockEntity, slot, 8 + column * 18, 7 + line * 18));
        }

        for(int slot = LargeAdvancedCrucibleBlockEntity.MOLD_SLOT_START; slot <= LargeAdvancedCrucibleBlockEntity.MOLD_SLOT_END; ++slot) {
            // Mold rows count from MOLD_SLOT_START, four per row: the sixth mold slot (offset 5)
            // lands at row 1, column 1, drawn at (116, 82).
            int line = (slot - LargeAdvancedCrucibleBlockEntity.MOLD_SLOT_START) / 4;
            int column = (slot - LargeAdvancedCrucibleBlockEntity.MOLD_SLOT_START) % 4;
            this.addSlot(new CallbackSlot(this.blockEntity, slot, 98 + column * 18, 64 + line * 18));
        }

    }
}
