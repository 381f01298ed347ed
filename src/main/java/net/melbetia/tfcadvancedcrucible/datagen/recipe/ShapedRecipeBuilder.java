/*
 * Builds a shaped crafting recipe. The result stack is fixed at construction, patterns supplies
 * the grid rows, and define maps each pattern character to an ingredient. serializeRecipeData
 * writes "pattern", "key" and "result" in that order, converting ingredients and the result with
 * JsonHelper. patterns must be set before serializing, because the loop iterates it directly and a
 * null list throws.
 */
package net.melbetia.tfcadvancedcrucible.datagen.recipe;

import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.melbetia.tfcadvancedcrucible.datagen.JsonHelper;

public class ShapedRecipeBuilder extends RecipeBuilder {
    private final ItemStack result;
    /**
     * The linked map keeps symbols in definition order, so the "key" object lists them in the
     * order define was called.
     */
    private final Map<Character, Ingredient> key = Maps.newLinkedHashMap();
    private List<String> patterns;

    public ShapedRecipeBuilder(ItemLike itemLike, int count) {
        this(new ItemStack(itemLike, count));
    }

    public ShapedRecipeBuilder(ItemStack result) {
        this.result = result;
    }

    public ShapedRecipeBuilder patterns(List<String> patterns) {
        this.patterns = patterns;
        return this;
    }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
        return define(symbol, Ingredient.of(tag));
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike itemLike) {
        return define(symbol, Ingredient.of(itemLike));
    }

    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        // A repeated symbol is rejected rather than overwritten, e.g. defining 'a' twice throws. A
        // space is refused because it marks an empty cell in the patterns.
        if (this.key.containsKey(symbol)) {
            throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        } else if (symbol == ' ') {
            throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
        } else {
            this.key.put(symbol, ingredient);
            return this;
        }
    }

    @Override
    public void serializeRecipeData(JsonObject json) {
        JsonArray jsonarray = new JsonArray();

        for(String s : this.patterns) {
            jsonarray.add(s);
        }

        json.add("pattern", jsonarray);
        JsonObject jsonobject = new JsonObject();

        for(Map.Entry<Character, Ingredient> entry : this.key.entrySet()) {
            // Each key is written as a one-character string, e.g. 'a' becomes "a".
            jsonobject.add(String.valueOf(entry.getKey()), JsonHelper.of(entry.getValue()));
        }

        json.add("key", jsonobject);
        json.add("result", JsonHelper.of(this.result));
    }

    @Override
    public RecipeSerializer<?> getType() {
        return RecipeSerializer.SHAPED_RECIPE;
    }
}
