/*
 * Defines the mod's own item and block tag keys under the "tfcadvancedcrucible" namespace; the tag
 * providers fill them and game code can test against them.
 */
package net.melbetia.tfcadvancedcrucible.common.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Tags
 */
public class TagKeys 
{
    public static class Items
    {
        /**
         * Filled in ModItemTagsProvider with the TFC hammer tag.
         */
        public static final TagKey<Item> ADJUSTMENT_TOOLS = ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfcadvancedcrucible", "adjustment_tools"));
    }
    public static class Blocks
    {
        public static final TagKey<Block> CRUCIBLE = BlockTags.create(ResourceLocation.fromNamespaceAndPath("tfcadvancedcrucible", "crucible"));
    }
}
