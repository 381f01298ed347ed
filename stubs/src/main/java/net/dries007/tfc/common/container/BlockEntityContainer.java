// Stand-in for TerraFirmaCraft's BlockEntityContainer: a block entity's slots, then the player's, with shift-click routing.
package net.dries007.tfc.common.container;

import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike TFC, whose default moveStack sends shift-clicked stacks between container and player
 * slots, the default here moves nothing, so shift-clicking leaves items in place unless a subclass
 * overrides moveStack.
 */
public abstract class BlockEntityContainer<T extends InventoryBlockEntity<?>> extends AbstractContainerMenu {
    protected final T blockEntity;
    protected int containerSlots;

    protected BlockEntityContainer(MenuType<?> type, int windowId, T blockEntity) {
        super(type, windowId);
        this.blockEntity = blockEntity;
    }

    public T getBlockEntity() {
        return blockEntity;
    }

    /** Adds the container's slots, then the player's 27 main and 9 hotbar slots, yOffset lower than usual. */
    @SuppressWarnings("unchecked")
    public <C extends BlockEntityContainer<T>> C init(Inventory playerInventory, int yOffset) {
        addContainerSlots();
        containerSlots = slots.size();
        for (int i = 0; i < 27; i++) addSlot(new Slot(playerInventory, 9 + i, 8 + i % 9 * 18, 84 + i / 9 * 18 + yOffset));
        for (int i = 0; i < 9; i++) addSlot(new Slot(playerInventory, i, 8 + i * 18, 142 + yOffset));
        return (C) this;
    }

    protected void addContainerSlots() {}

    /** Moves the stack from the slot; true when nothing could be moved. */
    protected boolean moveStack(ItemStack stack, int slotIndex) {
        return true;
    }

    public IndexType typeOf(int index) {
        return index < containerSlots ? IndexType.CONTAINER : index < containerSlots + 27 ? IndexType.MAIN_INVENTORY : IndexType.HOTBAR;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (moveStack(stack, index)) return ItemStack.EMPTY;
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    public enum IndexType {
        CONTAINER, MAIN_INVENTORY, HOTBAR
    }

    public interface Factory<T, C> {
        C create(T blockEntity, Inventory playerInventory, int windowId);
    }
}
