// Stand-in for TerraFirmaCraft's ceramic ingot mold: holds up to 100 mB of one metal, molten above its melt temperature.
package net.dries007.tfc.common.component.mold;

import net.dries007.tfc.common.component.TFCComponents;
import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.component.heat.IHeat;
import net.dries007.tfc.util.data.FluidHeat;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

/**
 * Stores the fluid as the stack's fluid component and removes it when drained to zero; with 60 mB
 * held, an offer of 70 mB of the same fluid fills 40, any other fluid fills 0.
 */
public record IngotMold(ItemStack stack) implements IMold, IFluidHandlerItem {
    public static final int CAPACITY = 100;

    @Override
    public boolean isMolten() {
        FluidStack fluid = getFluidInTank(0);
        FluidHeat heat = FluidHeat.get(fluid.getFluid());
        IHeat itemHeat = HeatCapability.get(stack);
        return !fluid.isEmpty() && heat != null && itemHeat != null && itemHeat.getTemperature() > heat.meltTemperature();
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return stack.getOrDefault(TFCComponents.FLUID, FluidStack.EMPTY);
    }

    @Override
    public int getTankCapacity(int tank) {
        return CAPACITY;
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack fluid) {
        return FluidHeat.get(fluid.getFluid()) != null;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        FluidStack held = getFluidInTank(0);
        if (resource.isEmpty() || !isFluidValid(0, resource) || (!held.isEmpty() && held.getFluid() != resource.getFluid())) return 0;
        int filled = Math.min(resource.getAmount(), CAPACITY - held.getAmount());
        if (filled > 0 && action.execute()) stack.set(TFCComponents.FLUID, new FluidStack(resource.getFluid(), held.getAmount() + filled));
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack held = getFluidInTank(0);
        int drained = Math.min(maxDrain, held.getAmount());
        if (drained <= 0) return FluidStack.EMPTY;
        if (action.execute()) stack.set(TFCComponents.FLUID, drained == held.getAmount() ? null : held.copyWithAmount(held.getAmount() - drained));
        return held.copyWithAmount(drained);
    }
}
