// Stand-in for TerraFirmaCraft's TFCTags: the tags the mod names.
package net.dries007.tfc.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Three tfc tag keys only; a key names a tag without filling it.
 */
public class TFCTags {
    public static class Blocks {
        public static final TagKey<Block> CHARCOAL_FORGE_INVISIBLE = BlockTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "charcoal_forge_invisible"));
        public static final TagKey<Block> THERMOMETER_READABLE = BlockTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "thermometer_readable"));
    }

    public static class Items {
        public static final TagKey<Item> TOOLS_HAMMER = ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "tools/hammer"));
    }
}
