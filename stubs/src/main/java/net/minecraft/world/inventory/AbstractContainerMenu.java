// Stand-in for Minecraft's AbstractContainerMenu: slots, synced data and shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData containerData) {
        data.add(containerData);
    }

    /** The value of a synced data slot, counted across every ContainerData added, as the client receives it. */
    public int getSyncedData(int index) {
        for (ContainerData containerData : data) {
            if (index < containerData.getCount()) return containerData.get(index);
            index -= containerData.getCount();
        }
        throw new IndexOutOfBoundsException(index);
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    /** Moves the stack into slots [start, end): first onto matching stacks, then into empty slots. True if any moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // The empty-slot pass keeps filling empty slots until the stack is used up, unlike
        // Minecraft, which stops after the first empty slot it fills.
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.getItem();
                int limit = slot.getMaxStackSize(stack);
                if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(stack, there) && there.getCount() < limit) {
                    int count = Math.min(stack.getCount(), limit - there.getCount());
                    there.grow(count);
                    stack.shrink(count);
                    slot.set(there);
                    moved = true;
                } else if (pass == 1 && there.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(Math.min(stack.getCount(), limit)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
