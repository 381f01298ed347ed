/*
 * Holds the item register, which ModBlocks also fills with block items, and adds one plain unfired
 * large crucible item with default properties.
 */
package net.melbetia.tfcadvancedcrucible.common.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "tfcadvancedcrucible");
    public static final DeferredHolder<Item, Item> UNFIRED_LARGE_CRUCIBLE = ITEMS.register("unfired_large_crucible", () -> new Item(new Item.Properties()));
}
