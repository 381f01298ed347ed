/*
 * Generates item heat data for this mod's items and writes it into the tfc/item_heat folder,
 * chosen by passing HEAT to the base provider. buildData lists the entries. The heat overloads
 * accept the id as a string or as a ResourceLocation, with or without forging and welding
 * temperatures, and all four end by handing a TFCHeatDataBuilder to the writer.
 */
package net.melbetia.tfcadvancedcrucible.datagen.tfcdata;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.melbetia.tfcadvancedcrucible.common.registry.ModItems;

public class TFCHeatDataProvider extends TFCDataProvider {
    public TFCHeatDataProvider(PackOutput pOutput) {
        super(pOutput, TFCDataTypes.HEAT);
    }

    @Override
    protected void buildData(Consumer<FinishedTFCData> pWriter) {
        // Heat capacity is 1 and no forging or welding temperature is given, so both are written
        // as 0.
        this.heat(pWriter, "tfcadvancedcrucible:unfired_large_crucible",
                Ingredient.of(ModItems.UNFIRED_LARGE_CRUCIBLE.get()), 1F);
        
    }

    public void heat(Consumer<FinishedTFCData> pWriter, String id, Ingredient ingredient, float heat_capacity) {
        // ResourceLocation.parse throws on an id containing characters that a resource location
        // forbids.
        this.heat(pWriter, ResourceLocation.parse(id), ingredient, heat_capacity);
    }

    public void heat(Consumer<FinishedTFCData> pWriter, String id, Ingredient ingredient, float heat_capacity, float forging_temperature, float welding_temperature) {
        this.heat(pWriter, ResourceLocation.parse(id), ingredient, heat_capacity, forging_temperature, welding_temperature);
    }

    public void heat(Consumer<FinishedTFCData> pWriter, ResourceLocation id, Ingredient ingredient, float heat_capacity) {
        pWriter.accept(new TFCHeatDataBuilder(id, ingredient, heat_capacity));
    }

    public void heat(Consumer<FinishedTFCData> pWriter, ResourceLocation id, Ingredient ingredient, float heat_capacity, float forging_temperature, float welding_temperature) {
        pWriter.accept(new TFCHeatDataBuilder(id, ingredient, heat_capacity, forging_temperature, welding_temperature));
    }
}
