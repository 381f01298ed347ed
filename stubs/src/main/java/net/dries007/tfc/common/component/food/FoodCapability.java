// Stand-in for TerraFirmaCraft's FoodCapability: this stand-in has no food items, so no stack takes a trait.
package net.dries007.tfc.common.component.food;

import net.minecraft.world.item.ItemStack;

public final class FoodCapability {
    public static void applyTrait(ItemStack stack, FoodTraits trait) {}
}
