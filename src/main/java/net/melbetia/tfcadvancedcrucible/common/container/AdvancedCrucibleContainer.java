/*
 * Menu for the advanced crucible: it ties the block entity's input slots and its single output
 * slot to screen positions, mirrors the entity's syncable data to the client, and routes
 * shift-clicked stacks by item kind. Callers use create, which builds the menu and then runs init
 * with the player inventory.
 */
package net.melbetia.tfcadvancedcrucible.common.container;

import net.dries007.tfc.common.component.mold.IMold;
import net.dries007.tfc.common.container.BlockEntityContainer;
import net.dries007.tfc.common.container.slot.CallbackSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.melbetia.tfcadvancedcrucible.common.block.entity.AdvancedCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.registry.ContainerTypes;

import org.jetbrains.annotations.NotNull;

public class AdvancedCrucibleContainer extends BlockEntityContainer<AdvancedCrucibleBlockEntity> {
    public static AdvancedCrucibleContainer create(AdvancedCrucibleBlockEntity crucible, Inventory playerInv, int windowId) {
        return new AdvancedCrucibleContainer(windowId, crucible).init(playerInv, 55);
    }

    protected AdvancedCrucibleContainer(int windowId, AdvancedCrucibleBlockEntity crucible) {
        super(ContainerTypes.ADVANCED_CRUCIBLE.get(), windowId, crucible);
        // addDataSlots keeps these values in step with the client for as long as the menu stays
        // open.
        this.addDataSlots(crucible.getSyncableData());
    }

    /**
     * Returns the negation of moveItemStackTo, so true means nothing moved. Range ends are
     * exclusive: molds go from SLOT_OUTPUT up to SLOTS, and other items go to the inputs up to
     * just before SLOT_OUTPUT, so the output slot must directly follow the inputs.
     */
    protected boolean moveStack(@NotNull ItemStack stack, int slotIndex) {
        return switch (this.typeOf(slotIndex)) {
            // Molds go to the mold slot, everything else to the input slots
            case MAIN_INVENTORY, HOTBAR -> IMold.get(stack) != null
                    ? !this.moveItemStackTo(stack, AdvancedCrucibleBlockEntity.SLOT_OUTPUT, AdvancedCrucibleBlockEntity.SLOTS, false)
                    : !this.moveItemStackTo(stack, AdvancedCrucibleBlockEntity.SLOT_INPUT_START, AdvancedCrucibleBlockEntity.SLOT_OUTPUT, false);
            case CONTAINER -> !this.moveItemStackTo(stack, this.containerSlots, this.slots.size(), false);
        };
    }

    protected void addContainerSlots() {
        for(int slot = AdvancedCrucibleBlockEntity.SLOT_INPUT_START; slot <= AdvancedCrucibleBlockEntity.SLOT_INPUT_END; ++slot) {
            // Row and column come from the raw slot index, three per row and 18 pixels apart; slot
            // 4 gives row 1, column 1, drawn at (44, 100).
            int line = slot / 3;
            int column = slot % 3;
            this.addSlot(new CallbackSlot(this.blockEntity, slot, 26 + column * 18, 82 + line * 18));
        }

        this.addSlot(new CallbackSlot(this.blockEntity, AdvancedCrucibleBlockEntity.SLOT_OUTPUT, 152, 100));
    }
}
