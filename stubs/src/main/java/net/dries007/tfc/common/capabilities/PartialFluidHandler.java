// Stand-in for TerraFirmaCraft's PartialFluidHandler: a fluid handler limited to filling or to draining.
package net.dries007.tfc.common.capabilities;

import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Reads pass through; a drain-only wrapper fills 0 and a fill-only one drains an empty stack,
 * leaving the wrapped tank untouched.
 */
public class PartialFluidHandler implements IFluidHandler {
    private final IFluidHandler handler;
    private final boolean insert, extract;

    private PartialFluidHandler(IFluidHandler handler, boolean insert, boolean extract) {
        this.handler = handler;
        this.insert = insert;
        this.extract = extract;
    }

    public static PartialFluidHandler insertOnly(IFluidHandler handler) {
        return new PartialFluidHandler(handler, true, false);
    }

    public static PartialFluidHandler extractOnly(IFluidHandler handler) {
        return new PartialFluidHandler(handler, false, true);
    }

    @Override
    public FluidStack getFluidInTank(int tank) { return handler.getFluidInTank(tank); }

    @Override
    public int getTankCapacity(int tank) { return handler.getTankCapacity(tank); }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) { return handler.isFluidValid(tank, stack); }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        return insert ? handler.fill(resource, action) : 0;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        return extract ? handler.drain(maxDrain, action) : FluidStack.EMPTY;
    }
}
