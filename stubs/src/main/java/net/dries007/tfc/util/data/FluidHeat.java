// Stand-in for TerraFirmaCraft's FluidHeat: the loaded melt temperature and specific heat of each metal fluid.
package net.dries007.tfc.util.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

public record FluidHeat(Fluid fluid, float meltTemperature, float specificHeat) {
    /** What a fluid with no heat data counts as. */
    public static final FluidHeat UNKNOWN = new FluidHeat(Fluids.EMPTY, 1000f, 0.003f);
    private static final Map<Fluid, FluidHeat> LOADED = new HashMap<>();

    public static void register(FluidHeat heat) {
        LOADED.put(heat.fluid, heat);
    }

    @Nullable
    public static FluidHeat get(Fluid fluid) {
        return LOADED.get(fluid);
    }

    public static FluidHeat getOrUnknown(FluidStack stack) {
        FluidHeat heat = get(stack.getFluid());
        return heat != null ? heat : UNKNOWN;
    }

    public float heatCapacity(float amount) {
        return specificHeat * amount;
    }
}
