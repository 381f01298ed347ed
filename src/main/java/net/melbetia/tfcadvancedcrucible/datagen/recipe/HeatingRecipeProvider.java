/*
 * Supplies the heating recipes. buildRecipes creates each one through heating() and hands it, with
 * the consumer, to createRecipe. getName labels the provider "recipe/heating".
 */
package net.melbetia.tfcadvancedcrucible.datagen.recipe;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.crafting.Ingredient;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;
import net.melbetia.tfcadvancedcrucible.common.registry.ModItems;

import org.jetbrains.annotations.NotNull;

public class HeatingRecipeProvider extends RecipeProvider {

    public HeatingRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void buildRecipes(Consumer<FinishedRecipe> write) {
        // Heating one unfired large crucible to temperature 1399.0 yields one large crucible,
        // since outputItem(ItemLike) defaults the count to 1.
        createRecipe(write, heating(Ingredient.of(ModItems.UNFIRED_LARGE_CRUCIBLE.get()), 1399.0F)
                .outputItem(ModBlocks.LARGE_CRUCIBLE.get())
                .id("tfcadvancedcrucible:heating/unfired_large_crucible"));
    }

    @NotNull
    @Override
    public String getName() {
        return "recipe/heating";
    }


    public HeatingRecipeBuilder heating(Ingredient ingredient, float temperature) {
        return new HeatingRecipeBuilder(ingredient, temperature);
    }


}
