// Stand-in for TerraFirmaCraft's FluidContainer: a one-tank fluid handler with container info.
package net.dries007.tfc.common.component.fluid;

import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public interface FluidContainer extends IFluidHandler {
    FluidContainerInfo containerInfo();

    @Override
    default int getTanks() {
        return 1;
    }

    @Override
    default FluidStack drain(FluidStack resource, FluidAction action) {
        return resource.getFluid() == getFluidInTank(0).getFluid() ? drain(resource.getAmount(), action) : FluidStack.EMPTY;
    }
}
