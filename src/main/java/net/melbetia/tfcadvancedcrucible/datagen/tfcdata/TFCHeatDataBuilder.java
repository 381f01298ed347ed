/*
 * Holds one item heat entry and turns it into JSON through the TerraFirmaCraft heat definition
 * codec. The shorter constructor leaves the forging and welding temperatures at 0. serialize
 * builds a HeatDefinition from the four stored values and encodes it, so the output shape follows
 * that codec rather than serializeData.
 */
package net.melbetia.tfcadvancedcrucible.datagen.tfcdata;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import net.dries007.tfc.common.component.heat.HeatDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

public class TFCHeatDataBuilder implements FinishedTFCData {
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final float heat_capacity;
    private final float forging_temperature;
    private final float welding_temperature;

    public TFCHeatDataBuilder(ResourceLocation id, Ingredient ingredient, float heat_capacity, float forging_temperature, float welding_temperature) {
        this.id = id;
        this.ingredient = ingredient;

        this.heat_capacity = heat_capacity;

        this.forging_temperature = forging_temperature;
        this.welding_temperature = welding_temperature;
    }

    public TFCHeatDataBuilder(ResourceLocation id, Ingredient ingredient, float heat_capacity) {
        this(id, ingredient, heat_capacity, 0, 0);
    }

    @Override
    public void serializeData(JsonObject pJson) {

    }

    @Override
    public JsonObject serialize() {
        HeatDefinition heatDefinition = new HeatDefinition(this.ingredient, this.heat_capacity, this.forging_temperature, this.welding_temperature);

        // getOrThrow raises an exception if the codec rejects the values, which fails the data run
        // instead of writing a partial file.
        return HeatDefinition.CODEC.encodeStart(JsonOps.INSTANCE, heatDefinition).getOrThrow().getAsJsonObject();
    }

    @Override
    public ResourceLocation getId() {
        return this.id;
    }
}
