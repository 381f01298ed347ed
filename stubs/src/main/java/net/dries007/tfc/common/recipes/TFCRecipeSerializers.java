// Stand-in for TerraFirmaCraft's TFCRecipeSerializers: the heating recipe type.
package net.dries007.tfc.common.recipes;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.RecipeSerializer;

public final class TFCRecipeSerializers {
    private static final RecipeSerializer<HeatingRecipe> HEATING_SERIALIZER = RecipeSerializer.register("tfc:heating");
    public static final Supplier<RecipeSerializer<HeatingRecipe>> HEATING = () -> HEATING_SERIALIZER;
}
