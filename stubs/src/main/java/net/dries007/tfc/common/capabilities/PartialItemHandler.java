// Stand-in for TerraFirmaCraft's PartialItemHandler: allows insertion and extraction only in the listed slots.
package net.dries007.tfc.common.capabilities;

import java.util.BitSet;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Slots start closed; insert and extract open them by index. A closed slot returns the offered
 * stack or an empty one.
 */
public class PartialItemHandler implements DelegateItemHandler {
    private final IItemHandlerModifiable handler;
    private final BitSet insertSlots = new BitSet();
    private final BitSet extractSlots = new BitSet();

    public PartialItemHandler(IItemHandlerModifiable handler) {
        this.handler = handler;
    }

    public PartialItemHandler insert(int... slots) {
        for (int slot : slots) insertSlots.set(slot);
        return this;
    }

    public PartialItemHandler extract(int... slots) {
        for (int slot : slots) extractSlots.set(slot);
        return this;
    }

    @Override
    public IItemHandlerModifiable getItemHandler() {
        return handler;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return insertSlots.get(slot) ? handler.insertItem(slot, stack, simulate) : stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return extractSlots.get(slot) ? handler.extractItem(slot, amount, simulate) : ItemStack.EMPTY;
    }
}
