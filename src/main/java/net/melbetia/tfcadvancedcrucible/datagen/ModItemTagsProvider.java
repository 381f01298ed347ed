/*
 * Generates the mod's item tag JSON. It fills the adjustment tools tag with TFC's hammer tag and
 * puts the fire barrel's item into the common barrels tag. It receives the block tag contents from
 * ModBlockTagsProvider through the constructor.
 */
package net.melbetia.tfcadvancedcrucible.datagen;

import java.util.concurrent.CompletableFuture;

import net.dries007.tfc.common.TFCTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;
import net.melbetia.tfcadvancedcrucible.common.utils.TagKeys;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModItemTagsProvider extends ItemTagsProvider {

    public ModItemTagsProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> pBlockTags, @Nullable ExistingFileHelper existingFileHelper) {
        // Uses the same namespace as the block tag provider.
        super(pOutput, pLookupProvider, pBlockTags, "tfcadvancedcrucible", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider pProvider)
    {
        // Adding the hammer tag as optional means the tag still loads if TFC's hammer tag is
        // absent.
        tag(TagKeys.Items.ADJUSTMENT_TOOLS)
                .addOptionalTag(TFCTags.Items.TOOLS_HAMMER)
        ;
        // Tags hold items, so the fire barrel block is converted to its item form.
        tag(Tags.Items.BARRELS)
                .add(ModBlocks.FIRE_BARREL.get().asItem())
        ;
    }
}
