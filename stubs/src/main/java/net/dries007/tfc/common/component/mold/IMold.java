// Stand-in for TerraFirmaCraft's IMold: a fluid-holding mold item that knows whether its metal is molten.
package net.dries007.tfc.common.component.mold;

import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface IMold extends IFluidHandler {
    boolean isMolten();

    @Nullable
    static IMold get(ItemStack stack) {
        return Capabilities.FluidHandler.ITEM.getCapability(stack, null) instanceof IMold mold ? mold : null;
    }
}
