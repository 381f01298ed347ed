/*
 * Collects the parts of a TFC heating recipe through chained setters: ingredient, temperature,
 * optional item and fluid outputs, and a durability flag. It then encodes them with
 * HeatingRecipe's own codec instead of writing JSON fields by hand. The outputItem and outputFluid
 * overloads each narrow down to one setter, filling in defaults of one item, no modifiers and 1000
 * fluid units. Both outputs start empty, so a recipe given neither still encodes with empty
 * outputs.
 */
package net.melbetia.tfcadvancedcrucible.datagen.recipe;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.List;

import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.common.recipes.TFCRecipeSerializers;
import net.dries007.tfc.common.recipes.outputs.ItemStackModifier;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

public class HeatingRecipeBuilder extends RecipeBuilder {
    private final Ingredient ingredient;
    private ItemStackProvider outputItem = ItemStackProvider.empty();
    private FluidStack outputFluid = FluidStack.EMPTY;
    private final float temperature;
    /**
     * False until useDurability() is called; no setter clears it again.
     */
    private boolean useDurability;

    public HeatingRecipeBuilder(Ingredient ingredient, float temperature) {
        this.ingredient = ingredient;
        this.temperature = temperature;
        this.useDurability = false;
    }

    public HeatingRecipeBuilder outputItem(ItemLike itemLike) {
        return this.outputItem(itemLike, 1);
    }

    public HeatingRecipeBuilder outputItem(ItemLike pItem, int pAmount) {
        return this.outputItem(pItem, pAmount, List.of());
    }

    public HeatingRecipeBuilder outputItem(ItemLike pItem, int pAmount, List<ItemStackModifier> modifiers) {
        return this.outputItem(new ItemStack(pItem, pAmount), modifiers);
    }

    public HeatingRecipeBuilder outputItem(ItemStack stack, List<ItemStackModifier> modifiers) {
        this.outputItem = ItemStackProvider.of(stack, modifiers);
        return this;
    }

    public HeatingRecipeBuilder outputFluid(Fluid pFluid) {
        // Defaults to 1000 units, so outputFluid(f) equals outputFluid(f, 1000).
        return this.outputFluid(pFluid, 1000);
    }

    public HeatingRecipeBuilder outputFluid(Fluid pFluid, int pAmount) {
        return this.outputFluid(new FluidStack(pFluid, pAmount));
    }

    public HeatingRecipeBuilder outputFluid(FluidStack stack) {
        this.outputFluid = stack;
        return this;
    }

    public HeatingRecipeBuilder useDurability() {
        this.useDurability = true;
        return this;
    }

    /**
     * Left empty because the overridden serializeRecipe below never calls it; the codec produces
     * the whole body.
     */
    @Override
    public void serializeRecipeData(JsonObject json) {
    }

    @Override
    public JsonObject serializeRecipe() {
        var recipe = new HeatingRecipe(ingredient, outputItem, outputFluid, temperature, useDurability);
        // codec() turns the map codec into a plain codec so that it encodes a standalone object.
        // getOrThrow throws if encoding fails. addRecipeType then writes the "type" key from
        // getType onto the encoded object.
        var jsonObject = HeatingRecipe.CODEC.codec().encodeStart(JsonOps.INSTANCE, recipe).getOrThrow().getAsJsonObject();
        return addRecipeType(jsonObject);
    }

    @Override
    public RecipeSerializer<?> getType() {
        return TFCRecipeSerializers.HEATING.get();
    }
}
