// Stand-in for TerraFirmaCraft's ItemStackModifier: a change applied to a recipe's output stack.
package net.dries007.tfc.common.recipes.outputs;

import net.minecraft.world.item.ItemStack;

public interface ItemStackModifier {
    ItemStack apply(ItemStack stack, ItemStack input);
}
