// Stand-in for TerraFirmaCraft's FluidAlloy: a mix of metals whose result is the one metal, a matching alloy, or unknown metal.
package net.dries007.tfc.util;

import java.util.LinkedHashMap;
import java.util.Map;

import net.dries007.tfc.common.component.fluid.FluidContainerInfo;
import net.dries007.tfc.common.recipes.AlloyRecipe;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.minecraft.world.level.material.Fluid;

public final class FluidAlloy {
    private final Map<Fluid, Double> contents = new LinkedHashMap<>();

    public static FluidAlloy empty() {
        return new FluidAlloy();
    }

    private double total() {
        return contents.values().stream().mapToDouble(Double::doubleValue).sum();
    }

    public int getAmount() {
        return (int) Math.round(total());
    }

    /** Takes as much of the fluid as the container's capacity leaves room for, if the container may hold it. */
    public int fill(FluidStack resource, IFluidHandler.FluidAction action, FluidContainerInfo info) {
        if (resource.isEmpty() || !info.canContainFluid(resource.getFluid())) return 0;
        int filled = Math.max(0, Math.min(resource.getAmount(), info.fluidCapacity() - getAmount()));
        if (filled > 0 && action.execute()) contents.merge(resource.getFluid(), (double) filled, Double::sum);
        return filled;
    }

    /** Drains up to maxDrain of the result, taking from every metal in proportion. */
    public FluidStack drain(Level level, int maxDrain, IFluidHandler.FluidAction action) {
        FluidStack result = getResult(level);
        int drained = Math.min(maxDrain, result.getAmount());
        if (drained <= 0) return FluidStack.EMPTY;
        if (action.execute()) {
            double keep = (total() - drained) / total();
            contents.replaceAll((fluid, amount) -> amount * keep);
            contents.values().removeIf(amount -> amount < 1e-4);
        }
        return result.copyWithAmount(drained);
    }

    public FluidStack getResult(Level level) {
        int amount = getAmount();
        if (amount <= 0) return FluidStack.EMPTY;
        if (contents.size() == 1) return new FluidStack(contents.keySet().iterator().next(), amount);
        double total = total();
        for (AlloyRecipe recipe : AlloyRecipe.LOADED)
            if (recipe.matches(contents, total)) return new FluidStack(recipe.result(), amount);
        return new FluidStack(Metal.UNKNOWN.getFluid(), amount);
    }

    public FluidAlloy copy() {
        FluidAlloy copy = new FluidAlloy();
        copy.copyFrom(this);
        return copy;
    }

    public void copyFrom(FluidAlloy other) {
        contents.clear();
        contents.putAll(other.contents);
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        contents.forEach((fluid, amount) -> tag.putDouble(BuiltInRegistries.FLUID.getKey(fluid).toString(), amount));
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        contents.clear();
        for (String key : tag.getAllKeys())
            contents.put(BuiltInRegistries.FLUID.get(ResourceLocation.parse(key)), tag.getDouble(key));
    }
}
