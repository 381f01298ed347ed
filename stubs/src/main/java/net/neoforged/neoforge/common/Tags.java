// Stand-in for NeoForge's common Tags.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    /**
     * Only BARRELS exists here, while NeoForge defines many more common item tags.
     */
    public static class Items {
        public static final TagKey<Item> BARRELS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "barrels"));
    }
}
