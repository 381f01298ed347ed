// Stand-in for TerraFirmaCraft's Helpers: copying inventories, pouring into a slot's fluid container, capability checks.
package net.dries007.tfc.util;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.component.heat.IHeat;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.ItemCapability;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public final class Helpers {
    public static void copyFrom(List<ItemStack> from, IItemHandlerModifiable to) {
        for (int slot = 0; slot < to.getSlots(); slot++)
            to.setStackInSlot(slot, slot < from.size() ? from.get(slot).copy() : ItemStack.EMPTY);
    }

    public static void copyTo(ImmutableList.Builder<ItemStack> to, IItemHandler from) {
        for (int slot = 0; slot < from.getSlots(); slot++) to.add(from.getStackInSlot(slot).copy());
    }

    /** Fills the fluid container in the slot, bringing it to the given temperature, and returns what did not fit. */
    public static FluidStack mergeOutputFluidIntoSlot(IItemHandlerModifiable inventory, FluidStack fluid, float temperature, int slot) {
        ItemStack stack = inventory.getStackInSlot(slot);
        IFluidHandlerItem handler = Capabilities.FluidHandler.ITEM.getCapability(stack, null);
        if (handler == null || fluid.isEmpty()) return fluid;
        int filled = handler.fill(fluid, IFluidHandler.FluidAction.EXECUTE);
        if (filled > 0) {
            IHeat heat = HeatCapability.get(stack);
            if (heat != null) heat.setTemperature(temperature);
        }
        return filled >= fluid.getAmount() ? FluidStack.EMPTY : fluid.copyWithAmount(fluid.getAmount() - filled);
    }

    public static boolean mightHaveCapability(ItemStack stack, ItemCapability<?, ?> capability) {
        return capability.isRegistered(stack.getItem());
    }
}
