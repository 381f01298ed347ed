// Stand-in for TerraFirmaCraft's ItemStackProvider: an output stack with modifiers.
package net.dries007.tfc.common.recipes.outputs;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record ItemStackProvider(ItemStack stack, List<ItemStackModifier> modifiers) {
    public static ItemStackProvider empty() {
        return new ItemStackProvider(ItemStack.EMPTY, List.of());
    }

    public static ItemStackProvider of(ItemStack stack, List<ItemStackModifier> modifiers) {
        return new ItemStackProvider(stack, modifiers);
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    public ItemStack getStack(ItemStack input) {
        ItemStack out = stack.copy();
        for (ItemStackModifier modifier : modifiers) out = modifier.apply(out, input);
        return out;
    }
}
