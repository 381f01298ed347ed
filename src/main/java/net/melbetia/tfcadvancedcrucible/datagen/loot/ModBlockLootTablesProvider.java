/*
 * Defines the block loot tables for the mod; the base class writes the table each block gets in
 * generate. Each of the three crucibles drops itself once, under the explosion survival check.
 * That drop copies the crucible-contents and heat components from the block entity onto the item.
 * The fire barrel uses the plain self-drop.
 */
package net.melbetia.tfcadvancedcrucible.datagen.loot;

import java.util.Set;

import net.dries007.tfc.common.component.TFCComponents;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.CopyComponentsFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;

import org.jetbrains.annotations.NotNull;

/**
 * Every block drops itself. The crucibles keep their contents and heat on the dropped item.
 */
public class ModBlockLootTablesProvider extends BlockLootSubProvider {
    public ModBlockLootTablesProvider(HolderLookup.Provider provider) {
        // No items are exempt from the explosion check, and no feature flags are required.
        super(Set.of(), FeatureFlagSet.of(), provider);
    }

    @Override
    protected void generate() {
        dropCrucible(ModBlocks.ADVANCED_CRUCIBLE.get());
        dropCrucible(ModBlocks.LARGE_CRUCIBLE.get());
        dropCrucible(ModBlocks.LARGE_ADVANCED_CRUCIBLE.get());
        dropSelf(ModBlocks.FIRE_BARREL.get());
    }

    /**
     * The components are the ones collectImplicitComponents fills on the block entity.
     */
    private void dropCrucible(Block block) {
        // The include order becomes the JSON order: crucible first, then heat.
        add(block, LootTable.lootTable().withPool(applyExplosionCondition(block, LootPool.lootPool().setRolls(ConstantValue.exactly(1))
                .add(LootItem.lootTableItem(block).apply(CopyComponentsFunction.copyComponents(CopyComponentsFunction.Source.BLOCK_ENTITY)
                        .include(TFCComponents.CRUCIBLE.get()).include(TFCComponents.HEAT.get()))))));
    }

    @NotNull
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Every entry in the mod's block register counts as known, so the base class fails the
        // data run if one of them has no table here. The method reference builds a fresh stream
        // each time the Iterable is iterated.
        return ModBlocks.BLOCKS.getEntries().stream().map(holder -> (Block) holder.get())::iterator;
    }
}
