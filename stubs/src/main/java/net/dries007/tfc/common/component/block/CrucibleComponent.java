// Stand-in for TerraFirmaCraft's CrucibleComponent: a crucible's items and metal carried on its item.
package net.dries007.tfc.common.component.block;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.util.FluidAlloy;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

/**
 * Saves each item in order, empty ones as empty tags so slots keep their places, and the alloy
 * beside them.
 */
public record CrucibleComponent(List<ItemStack> itemContent, FluidAlloy fluidContent) {
    public static final CrucibleComponent EMPTY = new CrucibleComponent(List.of(), FluidAlloy.empty());

    public CompoundTag save() {
        ListTag items = new ListTag();
        itemContent.forEach(stack -> items.add(stack.isEmpty() ? new CompoundTag() : stack.save(HolderLookup.Provider.BUILT_IN)));
        CompoundTag tag = new CompoundTag();
        tag.put("items", items);
        tag.put("alloy", fluidContent.serializeNBT());
        return tag;
    }

    public static CrucibleComponent load(CompoundTag tag) {
        List<ItemStack> items = new ArrayList<>();
        tag.getList("items").forEach(item -> items.add(ItemStack.parseOptional(HolderLookup.Provider.BUILT_IN, item)));
        FluidAlloy alloy = FluidAlloy.empty();
        alloy.deserializeNBT(tag.getCompound("alloy"));
        return new CrucibleComponent(items, alloy);
    }
}
