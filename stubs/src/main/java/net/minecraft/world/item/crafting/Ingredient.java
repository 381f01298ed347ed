// Stand-in for Minecraft's Ingredient: items or an item tag, written as {"item": id} or {"tag": id}.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    public static final Codec<Ingredient> CODEC = Codec.of(ingredient -> {
        JsonObject json = new JsonObject();
        if (ingredient.tag != null) json.addProperty("tag", ingredient.tag.location().toString());
        else json.addProperty("item", BuiltInRegistries.ITEM.getKey(ingredient.item).toString());
        return json;
    }, json -> {
        JsonObject object = json.getAsJsonObject();
        // Reads one item or one tag only, where Minecraft's ingredient codec also takes a list of
        // them.
        return object.has("tag") ? of(TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString())))
                : of(BuiltInRegistries.ITEM.get(ResourceLocation.parse(object.get("item").getAsString())));
    });

    private final Item item;
    private final TagKey<Item> tag;

    private Ingredient(Item item, TagKey<Item> tag) {
        this.item = item;
        this.tag = tag;
    }

    /**
     * One item only; Minecraft's Ingredient.of takes any number of items.
     */
    public static Ingredient of(ItemLike item) {
        return new Ingredient(item.asItem(), null);
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(null, tag);
    }

    public boolean test(ItemStack stack) {
        return tag != null ? stack.is(tag) : stack.is(item);
    }
}
