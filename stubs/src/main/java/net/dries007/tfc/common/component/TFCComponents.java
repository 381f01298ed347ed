// Stand-in for TerraFirmaCraft's TFCComponents: the heat, crucible and fluid item components.
package net.dries007.tfc.common.component;

import java.util.function.Supplier;

import net.dries007.tfc.common.component.block.CrucibleComponent;
import net.dries007.tfc.common.component.heat.HeatComponent;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Registers heat, crucible and fluid item components; the fluid one stores only the fluid's
 * registry id and amount.
 */
public final class TFCComponents {
    public static final Id<HeatComponent> HEAT = new Id<>(DataComponentType.register("tfc:heat", HeatComponent::save, HeatComponent::load));
    public static final Id<CrucibleComponent> CRUCIBLE = new Id<>(DataComponentType.register("tfc:crucible", CrucibleComponent::save, CrucibleComponent::load));
    public static final DataComponentType<FluidStack> FLUID = DataComponentType.register("tfc:fluid", fluid -> {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.FLUID.getKey(fluid.getFluid()).toString());
        tag.putInt("amount", fluid.getAmount());
        return tag;
    }, tag -> new FluidStack(BuiltInRegistries.FLUID.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("amount")));

    /** A registered component type, handed out as a supplier of it. */
    public record Id<T>(DataComponentType<T> type) implements Supplier<DataComponentType<T>> {
        @Override
        public DataComponentType<T> get() {
            return type;
        }
    }
}
