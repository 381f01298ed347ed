// Stand-in for TerraFirmaCraft's HeatComponent: an item's heat capacity and temperature.
package net.dries007.tfc.common.component.heat;

import net.minecraft.nbt.CompoundTag;

/**
 * Stored temperature stays put; TFC's item heat cools over elapsed time instead.
 */
public record HeatComponent(float heatCapacity, float temperature) {
    public static final HeatComponent EMPTY = new HeatComponent(0, 0);

    public static HeatComponent of(float heatCapacity, float temperature) {
        return new HeatComponent(heatCapacity, temperature);
    }

    public float getTemperature() {
        return temperature;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putFloat("heatCapacity", heatCapacity);
        tag.putFloat("temperature", temperature);
        return tag;
    }

    public static HeatComponent load(CompoundTag tag) {
        return new HeatComponent(tag.getFloat("heatCapacity"), tag.getFloat("temperature"));
    }
}
