/*
 * Generates the mod's block tag JSON. All three crucibles go into TFC's forge-invisible tag, the
 * pickaxe-mineable tag, TFC's thermometer-readable tag and the mod's own crucible tag. The fire
 * barrel joins only the pickaxe and thermometer tags. Adding a new crucible block means adding it
 * to each of these four chains.
 */
package net.melbetia.tfcadvancedcrucible.datagen;

import java.util.concurrent.CompletableFuture;

import net.dries007.tfc.common.TFCTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;
import net.melbetia.tfcadvancedcrucible.common.utils.TagKeys;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModBlockTagsProvider extends BlockTagsProvider {
    public ModBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // The mod id sets the namespace under which the tag files are written.
        super(output, lookupProvider, "tfcadvancedcrucible", existingFileHelper);
    }
    @Override
    protected void addTags(HolderLookup.@NotNull Provider pProvider)
    {
        // The fire barrel is left out here on purpose in the sense that only the three crucibles
        // are listed.
        tag(TFCTags.Blocks.CHARCOAL_FORGE_INVISIBLE)
                .add(ModBlocks.ADVANCED_CRUCIBLE.get())
                .add(ModBlocks.LARGE_CRUCIBLE.get())
                .add(ModBlocks.LARGE_ADVANCED_CRUCIBLE.get())
        ;
        // All four mod blocks are mined with a pickaxe.
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlocks.ADVANCED_CRUCIBLE.get())
                .add(ModBlocks.FIRE_BARREL.get())
                .add(ModBlocks.LARGE_CRUCIBLE.get())
                .add(ModBlocks.LARGE_ADVANCED_CRUCIBLE.get())
        ;
        // Lets TFC's thermometer read all four blocks.
        tag(TFCTags.Blocks.THERMOMETER_READABLE)
                .add(ModBlocks.ADVANCED_CRUCIBLE.get())
                .add(ModBlocks.FIRE_BARREL.get())
                .add(ModBlocks.LARGE_CRUCIBLE.get())
                .add(ModBlocks.LARGE_ADVANCED_CRUCIBLE.get())
        ;
        // The same three crucibles as the forge-invisible tag, under the key declared in TagKeys.
        tag(TagKeys.Blocks.CRUCIBLE)
                .add(ModBlocks.ADVANCED_CRUCIBLE.get())
                .add(ModBlocks.LARGE_CRUCIBLE.get())
                .add(ModBlocks.LARGE_ADVANCED_CRUCIBLE.get())
        ;
    }
}
