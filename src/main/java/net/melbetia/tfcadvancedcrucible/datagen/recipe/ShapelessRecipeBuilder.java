/*
 * Builds a shapeless crafting recipe from a fixed result stack and a list of ingredients.
 * serializeRecipeData writes the list as an "ingredients" array, followed by the result, both
 * converted by JsonHelper.
 */
package net.melbetia.tfcadvancedcrucible.datagen.recipe;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.melbetia.tfcadvancedcrucible.datagen.JsonHelper;

public class ShapelessRecipeBuilder extends RecipeBuilder {
    private final ItemStack result;
    /**
     * Holds one entry per required item; repeated entries are how a quantity above one is
     * expressed.
     */
    private final List<Ingredient> ingredients = Lists.newArrayList();


    public ShapelessRecipeBuilder(ItemLike result, int count) {
        this(new ItemStack(result, count));
    }

    public ShapelessRecipeBuilder(ItemStack result) {
        this.result = result;
    }

    public ShapelessRecipeBuilder addIngredient(ItemLike item) {
        // The single-ingredient forms delegate with quantity 1.
        return this.addIngredients(item, 1);
    }

    public ShapelessRecipeBuilder addIngredient(TagKey<Item> tag) {
        return this.addIngredients(tag, 1);
    }

    public ShapelessRecipeBuilder addIngredients(ItemLike itemLike, int quantity) {
        // Adds quantity separate copies, e.g. quantity 3 adds three entries; zero or a negative
        // quantity adds nothing.
        for(int i = 0; i < quantity; ++i) {
            this.ingredients.add(Ingredient.of(itemLike));
        }

        return this;
    }

    public ShapelessRecipeBuilder addIngredients(TagKey<Item> tag, int quantity) {
        for(int i = 0; i < quantity; ++i) {
            this.ingredients.add(Ingredient.of(tag));
        }

        return this;
    }

    @Override
    public void serializeRecipeData(JsonObject json) {
        JsonArray jsonarray = new JsonArray();
        for (Ingredient ingredient : this.ingredients) {
            jsonarray.add(JsonHelper.of(ingredient));
        }
        json.add("ingredients", jsonarray);
        json.add("result", JsonHelper.of(this.result));
    }

    @Override
    public RecipeSerializer<?> getType() {
        return RecipeSerializer.SHAPELESS_RECIPE;
    }

}
