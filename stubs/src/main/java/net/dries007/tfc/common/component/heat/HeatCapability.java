// Stand-in for TerraFirmaCraft's HeatCapability: item heat from the loaded item heat data, and how temperatures move.
package net.dries007.tfc.common.component.heat;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.common.component.TFCComponents;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class HeatCapability {
    /** Degrees a temperature moves toward its target in one tick. */
    public static final float TEMPERATURE_STEP = 2.0f;
    private static final List<HeatDefinition> DEFINITIONS = new ArrayList<>();

    public static void register(HeatDefinition definition) {
        DEFINITIONS.add(definition);
    }

    /** The stack's heat, when the item has heat data or the stack already carries heat. */
    @Nullable
    public static IHeat get(ItemStack stack) {
        if (stack.isEmpty()) return null;
        HeatDefinition definition = DEFINITIONS.stream().filter(d -> d.ingredient().test(stack)).findFirst().orElse(null);
        if (definition == null && !stack.has(TFCComponents.HEAT.get())) return null;
        float capacity = definition != null ? definition.heatCapacity() : stack.get(TFCComponents.HEAT.get()).heatCapacity();
        return new IHeat() {
            public float getTemperature() { return stack.getOrDefault(TFCComponents.HEAT.get(), HeatComponent.EMPTY).getTemperature(); }
            public void setTemperature(float temperature) { stack.set(TFCComponents.HEAT.get(), HeatComponent.of(capacity, temperature)); }
            public float getHeatCapacity() { return capacity; }
        };
    }

    public static boolean has(ItemStack stack) {
        return get(stack) != null;
    }

    /** Moves the item's temperature toward the target by delta divided by the item's heat capacity. */
    public static void addTemp(IHeat heat, float target, float delta) {
        float step = delta / Math.max(heat.getHeatCapacity(), 0.01f);
        float temperature = heat.getTemperature();
        heat.setTemperature(temperature < target ? Math.min(target, temperature + step) : Math.max(target, temperature - step));
    }

    public static float adjustTempTowards(float temperature, float target) {
        return adjustTempTowards(temperature, target, 1);
    }

    public static float adjustTempTowards(float temperature, float target, long ticks) {
        float step = TEMPERATURE_STEP * ticks;
        return temperature < target ? Math.min(target, temperature + step) : Math.max(target, temperature - step);
    }
}
