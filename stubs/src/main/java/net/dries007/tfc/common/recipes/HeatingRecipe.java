// Stand-in for TerraFirmaCraft's HeatingRecipe: what an item becomes, and what fluid it gives, at a temperature.
package net.dries007.tfc.common.recipes;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

public record HeatingRecipe(Ingredient ingredient, ItemStackProvider outputItem, FluidStack outputFluid, float temperature, boolean useDurability) {
    public static final List<HeatingRecipe> LOADED = new ArrayList<>();
    public static final MapCodec<HeatingRecipe> CODEC = MapCodec.of(recipe -> {
        JsonObject json = new JsonObject();
        json.add("ingredient", Ingredient.CODEC.encode(recipe.ingredient));
        if (!recipe.outputItem.isEmpty()) json.add("result_item", ItemStack.CODEC.encode(recipe.outputItem.stack()));
        if (!recipe.outputFluid.isEmpty()) json.add("result_fluid", FluidStack.CODEC.encode(recipe.outputFluid));
        json.addProperty("temperature", recipe.temperature);
        if (recipe.useDurability) json.addProperty("use_durability", true);
        return json;
    }, json -> new HeatingRecipe(Ingredient.CODEC.decode(json.get("ingredient")),
            json.has("result_item") ? ItemStackProvider.of(ItemStack.CODEC.decode(json.get("result_item")), List.of()) : ItemStackProvider.empty(),
            json.has("result_fluid") ? FluidStack.CODEC.decode(json.get("result_fluid")) : FluidStack.EMPTY,
            json.get("temperature").getAsFloat(), json.has("use_durability") && json.get("use_durability").getAsBoolean()));

    @Nullable
    public static HeatingRecipe getRecipe(ItemStack stack) {
        if (stack.isEmpty()) return null;
        return LOADED.stream().filter(recipe -> recipe.ingredient.test(stack)).findFirst().orElse(null);
    }

    public boolean isValidTemperature(float temperature) {
        return temperature >= this.temperature;
    }

    public ItemStack assembleItem(ItemStack input) {
        return outputItem.getStack(input);
    }

    /**
     * Ignores the input and useDurability in this stub and always gives the full fluid amount,
     * unlike TerraFirmaCraft, which scales the amount down by the input's remaining durability
     * when useDurability is set.
     */
    public FluidStack assembleFluid(ItemStack input) {
        return outputFluid.copyWithAmount(outputFluid.getAmount());
    }
}
