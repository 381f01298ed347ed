// Stand-in for TerraFirmaCraft's HeatDefinition: the item heat data, and its JSON codec.
package net.dries007.tfc.common.component.heat;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.world.item.crafting.Ingredient;

/**
 * JSON form of the heat data; heat_capacity is required, and missing forging or welding
 * temperatures read as 0.
 */
public record HeatDefinition(Ingredient ingredient, float heatCapacity, float forgingTemperature, float weldingTemperature) {
    public static final Codec<HeatDefinition> CODEC = Codec.of(definition -> {
        JsonObject json = new JsonObject();
        json.add("ingredient", Ingredient.CODEC.encode(definition.ingredient));
        json.addProperty("heat_capacity", definition.heatCapacity);
        json.addProperty("forging_temperature", definition.forgingTemperature);
        json.addProperty("welding_temperature", definition.weldingTemperature);
        return json;
    }, element -> {
        JsonObject json = element.getAsJsonObject();
        return new HeatDefinition(Ingredient.CODEC.decode(json.get("ingredient")), json.get("heat_capacity").getAsFloat(),
                json.has("forging_temperature") ? json.get("forging_temperature").getAsFloat() : 0,
                json.has("welding_temperature") ? json.get("welding_temperature").getAsFloat() : 0);
    });
}
