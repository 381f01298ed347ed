/*
 * Builds block loot tables during data generation by passing a single sub-provider,
 * ModBlockLootTablesProvider with the block loot context, to the vanilla LootTableProvider, which
 * creates, validates and writes the tables.
 */
package net.melbetia.tfcadvancedcrucible.datagen.loot;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class ModLootTablesProvider extends LootTableProvider {
    private static final List<SubProviderEntry> SUB_PROVIDERS = List.of(new SubProviderEntry(ModBlockLootTablesProvider::new, LootContextParamSets.BLOCK));
    public ModLootTablesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Because the set is empty, no loot table ids are demanded beyond what the sub-provider
        // produces.
        super(output, Collections.emptySet(), SUB_PROVIDERS, registries);
    }
}
