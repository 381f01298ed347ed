// Stand-in for Minecraft's LootTableProvider: writes the loot tables of its sub-providers.
package net.minecraft.data.loot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        List<CompletableFuture<?>> saves = new ArrayList<>();
        Set<ResourceLocation> written = new HashSet<>();
        for (SubProviderEntry entry : subProviders) {
            // The paramSet is never read here, so tables are saved without the validation
            // Minecraft runs against it.
            entry.provider().apply(registries.join()).generate((id, table) -> {
                if (!written.add(id)) throw new IllegalStateException("Duplicate loot table " + id);
                saves.add(DataProvider.saveStable(output, table.toJson(id), pathProvider.json(id)));
            });
        }
        for (ResourceLocation required : requiredTables)
            if (!written.contains(required)) throw new IllegalStateException("Missing required loot table " + required);
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, ? extends LootTableSubProvider> provider, String paramSet) {
    }
}
