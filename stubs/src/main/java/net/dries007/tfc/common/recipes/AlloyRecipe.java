// Stand-in for TerraFirmaCraft's alloy recipe: the fraction range of each metal, and the alloy they make.
package net.dries007.tfc.common.recipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.material.Fluid;

public record AlloyRecipe(Map<Fluid, float[]> ranges, Fluid result) {
    public static final List<AlloyRecipe> LOADED = new ArrayList<>();

    /** True when the mix has exactly this recipe's metals, each within its range. */
    public boolean matches(Map<Fluid, Double> contents, double total) {
        if (!ranges.keySet().equals(contents.keySet())) return false;
        return contents.entrySet().stream().allMatch(e -> {
            double fraction = e.getValue() / total;
            float[] range = ranges.get(e.getKey());
            return fraction >= range[0] - 1e-6 && fraction <= range[1] + 1e-6;
        });
    }
}
