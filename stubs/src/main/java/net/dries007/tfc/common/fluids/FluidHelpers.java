// Stand-in for TerraFirmaCraft's FluidHelpers: moving an exact amount between fluid handlers.
package net.dries007.tfc.common.fluids;

import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public final class FluidHelpers {
    /** Moves exactly that amount from one handler to the other, or nothing when either side can't take part. */
    public static boolean transferExact(IFluidHandler from, IFluidHandler to, int amount) {
        FluidStack drained = from.drain(amount, IFluidHandler.FluidAction.SIMULATE);
        if (drained.getAmount() != amount || to.fill(drained, IFluidHandler.FluidAction.SIMULATE) != amount) return false;
        to.fill(from.drain(amount, IFluidHandler.FluidAction.EXECUTE), IFluidHandler.FluidAction.EXECUTE);
        return true;
    }
}
