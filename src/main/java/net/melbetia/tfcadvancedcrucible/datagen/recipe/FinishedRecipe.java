/*
 * Describes a recipe ready to be written as JSON: serializeRecipe makes an empty object, stamps
 * its "type", then lets serializeRecipeData add the body fields.
 */
package net.melbetia.tfcadvancedcrucible.datagen.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;

public interface FinishedRecipe {

    void serializeRecipeData(JsonObject pJson);

    default JsonObject serializeRecipe() {
        JsonObject jsonObject = new JsonObject();
        // The type is added before the body, so Gson's insertion-ordered object writes "type"
        // first.
        serializeRecipeData(addRecipeType(jsonObject));
        return jsonObject;
    }

    default JsonObject addRecipeType(JsonObject json) {
        // getKey gives the registered id of the serializer returned by getType, e.g.
        // minecraft:crafting_shaped.
        json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(this.getType()).toString());
        return json;
    }

    ResourceLocation getId();

    RecipeSerializer<?> getType();
}
