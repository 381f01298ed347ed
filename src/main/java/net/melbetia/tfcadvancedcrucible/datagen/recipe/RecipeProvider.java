/*
 * Base data provider for recipes. A subclass's buildRecipes hands each FinishedRecipe to a
 * consumer that run supplies. That consumer checks the id, serializes the recipe and starts a
 * stable write through CachedOutput. run then returns a single future that completes once every
 * write has.
 */
package net.melbetia.tfcadvancedcrucible.datagen.recipe;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Writes each recipe its subclass builds to data/<namespace>/recipe/<path>.json.
 */
public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePath;

    public RecipeProvider(PackOutput output) {
        this.recipePath = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
    }

    protected abstract void buildRecipes(Consumer<FinishedRecipe> write);

    /**
     * The builder is passed through as it stands, since the consumer takes builders as finished
     * recipes.
     */
    protected void createRecipe(Consumer<FinishedRecipe> write, RecipeBuilder builder) {
        write.accept(builder);
    }

    @Override
    public @NotNull CompletableFuture<?> run(@NotNull CachedOutput output) {
        // Holds only the ids seen in this run; each call to run starts a new set.
        Set<ResourceLocation> set = Sets.newHashSet();
        List<CompletableFuture<?>> list = new ArrayList<>();
        this.buildRecipes(recipe -> {
            // Two recipes with one id would write the same file, so the run fails instead.
            if (!set.add(recipe.getId())) {
                // This is thrown from inside run itself, not through the returned future, so a
                // caller of run sees it at once.
                throw new IllegalStateException("Duplicate recipe " + recipe.getId());
            } else {
                // saveStable writes the JSON with sorted keys through the cache, and records its
                // future for the allOf below.
                list.add(DataProvider.saveStable(output, recipe.serializeRecipe(), this.recipePath.json(recipe.getId())));
            }
        });
        return CompletableFuture.allOf(list.toArray(CompletableFuture[]::new));
    }

    @Override
    public abstract @NotNull String getName();
}
