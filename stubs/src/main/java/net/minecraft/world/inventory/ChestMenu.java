// Stand-in for Minecraft's ChestMenu: the generic 9x3 chest menu over a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    private ChestMenu(int containerId, Inventory playerInventory, Container container) {
        super(MenuType.GENERIC_9x3, containerId);
        for (int i = 0; i < 27; i++) addSlot(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 0; i < 27; i++) addSlot(new Slot(playerInventory, 9 + i, 8 + i % 9 * 18, 85 + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(playerInventory, i, 8 + i * 18, 143));
    }

    public static ChestMenu threeRows(int containerId, Inventory playerInventory, Container container) {
        return new ChestMenu(containerId, playerInventory, container);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack stack = slots.get(index).getItem();
        if (index < 27 ? !moveItemStackTo(stack, 27, slots.size(), true) : !moveItemStackTo(stack, 0, 27, false)) return ItemStack.EMPTY;
        slots.get(index).set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        // Returns what is left in the slot; Minecraft returns a copy of the stack as it was before
        // the move.
        return stack;
    }
}
