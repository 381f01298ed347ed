// Stand-in for TerraFirmaCraft's FluidContainerInfo: which fluids a container takes and how much.
package net.dries007.tfc.common.component.fluid;

import net.minecraft.world.level.material.Fluid;

public interface FluidContainerInfo {
    boolean canContainFluid(Fluid input);

    int fluidCapacity();
}
