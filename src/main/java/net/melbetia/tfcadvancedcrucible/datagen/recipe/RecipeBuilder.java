/*
 * Adds a settable recipe id to FinishedRecipe. getId throws IllegalStateException until one of the
 * id overloads has been called.
 */
package net.melbetia.tfcadvancedcrucible.datagen.recipe;

import net.minecraft.resources.ResourceLocation;

public abstract class RecipeBuilder implements FinishedRecipe {
    protected ResourceLocation id = null;

    public RecipeBuilder id(ResourceLocation id) {
        this.id = id;
        return this;
    }

    /**
     * Parses a "namespace:path" string; a string with no colon gets the minecraft namespace.
     */
    public RecipeBuilder id(String id) {
        return id(ResourceLocation.parse(id));
    }

    @Override
    public ResourceLocation getId() {
        if (id != null) {
            return id;
        }
        throw new IllegalStateException("Recipe id can not be null!");
    }
}
