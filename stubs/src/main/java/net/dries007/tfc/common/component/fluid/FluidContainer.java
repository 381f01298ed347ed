// Stand-in for TerraFirmaCraft's FluidContainer: a one-tank fluid handler with container info.
package net.dries007.tfc.common.component.fluid;

import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public interface FluidContainer extends IFluidHandler {
    FluidContainerInfo containerInfo();
}
