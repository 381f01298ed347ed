/*
 * Writes the JSON from each FinishedPatchouliData that a subclass hands to buildData into a
 * Patchouli book folder in the resource pack output. Each item yields one category file, unless
 * onlyEntries is set, plus one file per entry, all written through saveStable. run returns a
 * future that completes once every write has finished.
 */
package net.melbetia.tfcadvancedcrucible.datagen.patchouli;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public abstract class PatchouliDataProvider implements DataProvider {
    protected final PackOutput.PathProvider dataPath;
    private final boolean onlyEntries;
    public PatchouliDataProvider(PackOutput output, String name, String language,boolean onlyEntries) {
        // Files land under assets. For example, name field_guide, language en_us and id
        // tfc:categories/advanced_crucible give
        // assets/tfc/patchouli_books/field_guide/en_us/categories/advanced_crucible.json.
        this.dataPath = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "patchouli_books/"+name+"/"+language);
        this.onlyEntries = onlyEntries;
    }

    public PatchouliDataProvider(PackOutput output,String name,String language) {
        this(output,name,language, false);
    }
    public PatchouliDataProvider(PackOutput output,String name) {
        this(output,name, "en_us");
    }

    @Override
    public @NotNull CompletableFuture<?> run(@NotNull CachedOutput output) {
        List<CompletableFuture<?>> futures = new ArrayList<>();
        this.buildData(data -> {
            if (!this.onlyEntries) {
                ResourceLocation categories_path = ResourceLocation.fromNamespaceAndPath(data.getModId(), "categories/"+data.getCategoryName());
                futures.add(DataProvider.saveStable(output, data.serializeCategories(), this.dataPath.json(categories_path)));
            }

            data.serializeEntries().forEach((entryName,json) -> {
                // Entry files are nested under their category path, for example
                // entries/advanced_crucible/fire_barrel.json.
                ResourceLocation entries_path = ResourceLocation.fromNamespaceAndPath(data.getModId(), "entries/"+data.getCategoryName()+"/"+entryName);
                futures.add(DataProvider.saveStable(output, json, this.dataPath.json(entries_path)));

            });
        });
        
        // allOf covers only the futures the consumer added before this line, so a write started by
        // a later consumer call would not be awaited.
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    protected abstract void buildData(Consumer<FinishedPatchouliData> consumer);
    @Override
    public abstract @NotNull String getName();
}
