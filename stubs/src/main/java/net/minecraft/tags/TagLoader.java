// Stand-in for Minecraft's TagLoader: the tags loaded from data, with "#tag" references resolved.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TagLoader {
    /** Raw entries by registry name ("block", "item") and tag id. */
    private static final Map<String, Map<ResourceLocation, Set<String>>> RAW = new HashMap<>();

    public static void load(String registry, ResourceLocation tag, JsonObject json) {
        Set<String> entries = RAW.computeIfAbsent(registry, k -> new HashMap<>()).computeIfAbsent(tag, k -> new LinkedHashSet<>());
        // The "replace" field is ignored, so a later file always adds to a tag; Minecraft drops
        // earlier entries when it is true.
        for (JsonElement value : json.getAsJsonArray("values"))
            entries.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
    }

    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        return resolve(tag.registry().location().getPath(), tag.location(), new LinkedHashSet<>()).contains(id);
    }

    private static Set<ResourceLocation> resolve(String registry, ResourceLocation tag, Set<ResourceLocation> seen) {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        if (!seen.add(tag)) return out;
        for (String entry : RAW.getOrDefault(registry, Map.of()).getOrDefault(tag, Set.of())) {
            if (entry.startsWith("#")) out.addAll(resolve(registry, ResourceLocation.parse(entry.substring(1)), seen));
            else out.add(ResourceLocation.parse(entry));
        }
        return out;
    }
}
