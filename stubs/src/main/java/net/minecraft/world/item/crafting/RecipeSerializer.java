// Stand-in for Minecraft's RecipeSerializer: a registered recipe type name.
package net.minecraft.world.item.crafting;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T> {
    RecipeSerializer<?> SHAPED_RECIPE = register("minecraft:crafting_shaped");
    RecipeSerializer<?> SHAPELESS_RECIPE = register("minecraft:crafting_shapeless");

    static <T> RecipeSerializer<T> register(String id) {
        // Registers an empty serializer with no codec, where Minecraft's serializers read and
        // write their recipes.
        return BuiltInRegistries.RECIPE_SERIALIZER.register(ResourceLocation.parse(id), new RecipeSerializer<T>() {});
    }
}
