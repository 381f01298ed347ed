// Stand-in for Minecraft's TagsProvider: collects tag entries in addTags and writes each tag's JSON.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Function<T, ResourceLocation> idOf;
    private final Map<TagKey<T>, JsonArray> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registry, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceLocation> idOf) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registry.location().getPath());
        this.lookupProvider = lookupProvider;
        this.idOf = idOf;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag, k -> new JsonArray()), idOf);
    }

    /** The tags this provider built, for another provider to copy; this host copies none, so it never completes. */
    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return new CompletableFuture<>();
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Entries are written unchecked, whereas Minecraft fails the run if a required entry names
        // no registered element.
        addTags(lookupProvider.join());
        List<CompletableFuture<?>> saves = new ArrayList<>();
        builders.forEach((tag, values) -> {
            JsonObject json = new JsonObject();
            json.add("values", values);
            saves.add(DataProvider.saveStable(output, json, pathProvider.json(tag.location())));
        });
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    public interface TagLookup<T> {
    }

    public static class TagAppender<T> {
        private final JsonArray values;
        private final Function<T, ResourceLocation> idOf;

        TagAppender(JsonArray values, Function<T, ResourceLocation> idOf) {
            this.values = values;
            this.idOf = idOf;
        }

        public TagAppender<T> add(T value) {
            values.add(idOf.apply(value).toString());
            return this;
        }

        public TagAppender<T> addOptionalTag(TagKey<T> tag) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", "#" + tag.location());
            entry.addProperty("required", false);
            values.add(entry);
            return this;
        }
    }
}
