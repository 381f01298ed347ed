/*
 * Declares three shaped crafting recipes for the mod's blocks. Each is built with shaped(), given
 * its pattern, symbol definitions and a tfcadvancedcrucible id, then passed with the consumer to
 * createRecipe. The one builder variable is reassigned for each recipe, and every builder is
 * complete before it is handed over.
 */
package net.melbetia.tfcadvancedcrucible.datagen.recipe;

import java.util.List;
import java.util.function.Consumer;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.Metal;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;

import org.jetbrains.annotations.NotNull;

public class ShapedRecipeProvider extends RecipeProvider {

    public ShapedRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void buildRecipes(@NotNull Consumer<FinishedRecipe> write) {
        RecipeBuilder builder;

        // A single-column pattern: an observer above the TFC crucible above a hopper gives one
        // advanced crucible.
        builder = shaped(ModBlocks.ADVANCED_CRUCIBLE.get().asItem()).patterns(List.of("a", "b", "c"))
                .define('a', Items.OBSERVER).define('b', TFCBlocks.CRUCIBLE.get()).define('c', Items.HOPPER)
                .id("tfcadvancedcrucible:advanced_crucible");
        createRecipe(write, builder);

        // Fire bricks fill the corners and side cells, bricks sit at the top and bottom centre,
        // and the centre cell stays empty.
        builder = shaped(ModBlocks.FIRE_BARREL.get().asItem()).patterns(List.of("aba", "a a", "aba"))
                .define('a', TFCBlocks.FIRE_BRICKS.get()).define('b', Items.BRICKS)
                .id("tfcadvancedcrucible:fire_barrel");
        createRecipe(write, builder);

        // The corners are spaces, so only five items form a plus shape: observer over hopper
        // through the large crucible, with a steel sheet on each side.
        builder = shaped(ModBlocks.LARGE_ADVANCED_CRUCIBLE.get().asItem()).patterns(List.of(" a ", "dbd", " c "))
                .define('a', Items.OBSERVER).define('b', ModBlocks.LARGE_CRUCIBLE.get()).define('c', Items.HOPPER)
                .define('d', TFCItems.METAL_ITEMS.get(Metal.STEEL).get(Metal.ItemType.SHEET).get())
                .id("tfcadvancedcrucible:large_advanced_crucible");
        createRecipe(write, builder);

    }

    @Override
    @NotNull
    public String getName() {
        return "recipe/shaped";
    }

    public ShapedRecipeBuilder shaped(ItemLike itemLike) {
        // Defaults the result count to 1.
        return shaped(itemLike, 1);
    }

    public ShapedRecipeBuilder shaped(ItemLike itemLike, int count) {
        return new ShapedRecipeBuilder(itemLike, count);
    }
}
