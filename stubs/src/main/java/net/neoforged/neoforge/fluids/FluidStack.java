// Stand-in for NeoForge's FluidStack: a fluid and an amount in mB, written as {"amount": n, "id": id}.
package net.neoforged.neoforge.fluids;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    public static final Codec<FluidStack> CODEC = Codec.of(stack -> {
        JsonObject json = new JsonObject();
        json.addProperty("amount", stack.amount);
        json.addProperty("id", BuiltInRegistries.FLUID.getKey(stack.fluid).toString());
        return json;
    }, json -> new FluidStack(BuiltInRegistries.FLUID.get(ResourceLocation.parse(json.getAsJsonObject().get("id").getAsString())),
            json.getAsJsonObject().get("amount").getAsInt()));

    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return isEmpty() ? Fluids.EMPTY : fluid;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public boolean isEmpty() {
        return this == EMPTY || fluid == Fluids.EMPTY || amount <= 0;
    }

    public FluidStack copyWithAmount(int amount) {
        // The copy carries only the fluid and the amount, because this stub has no data
        // components; NeoForge's copy also keeps the stack's components.
        return isEmpty() ? EMPTY : new FluidStack(fluid, amount);
    }

    public Component getHoverName() {
        return Component.translatable(getFluid().getDescriptionId());
    }

    @Override
    public String toString() {
        return getAmount() + " mB " + getFluid();
    }
}
