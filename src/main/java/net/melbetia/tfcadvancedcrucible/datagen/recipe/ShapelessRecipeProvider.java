/*
 * Declares the shapeless crafting recipes. buildRecipes passes each finished builder to
 * createRecipe, and getName labels the provider "recipe/shapeless".
 */
package net.melbetia.tfcadvancedcrucible.datagen.recipe;

import java.util.function.Consumer;

import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;
import net.melbetia.tfcadvancedcrucible.common.registry.ModItems;

import org.jetbrains.annotations.NotNull;

public class ShapelessRecipeProvider extends RecipeProvider {

    public ShapelessRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void buildRecipes(Consumer<FinishedRecipe> write) {
        RecipeBuilder builder;

        // Three TFC unfired crucibles give one unfired large crucible, which is the input that the
        // heating recipe fires into a large crucible.
        builder = shapeless(ModItems.UNFIRED_LARGE_CRUCIBLE.get()).addIngredients(TFCItems.UNFIRED_CRUCIBLE.get(), 3).id("tfcadvancedcrucible:unfired_large_crucible");
        createRecipe(write, builder);

    }

    @Override
    @NotNull
    public String getName() {
        return "recipe/shapeless";
    }

    public ShapelessRecipeBuilder shapeless(ItemLike itemLike) {
        // Defaults the result count to 1.
        return shapeless(itemLike, 1);
    }


    public ShapelessRecipeBuilder shapeless(ItemLike itemLike, int count) {
        return new ShapelessRecipeBuilder(itemLike, count);
    }

}
