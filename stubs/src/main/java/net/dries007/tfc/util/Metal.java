// Stand-in for TerraFirmaCraft's Metal: the metals this stand-in knows, each with its molten fluid.
package net.dries007.tfc.util;

import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public enum Metal {
    /**
     * Only these five metals exist here; TFC has many more, such as gold and bismuth.
     */
    COPPER, TIN, BRONZE, STEEL, UNKNOWN;

    private final Fluid fluid = BuiltInRegistries.FLUID.register(ResourceLocation.fromNamespaceAndPath("tfc", "metal/" + getSerializedName()), new Fluid());

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public Fluid getFluid() {
        return fluid;
    }

    public enum ItemType {
        INGOT, SHEET, HAMMER
    }
}
