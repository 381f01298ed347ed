// Stand-in for Minecraft's DataProvider: a step of the data run, and stable JSON output.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    /** Keys in natural order, with "type" first. */
    Comparator<String> KEY_COMPARATOR = Comparator.comparing((String key) -> !key.equals("type")).thenComparing(Comparator.naturalOrder());

    CompletableFuture<?> run(CachedOutput output);

    String getName();

    /** Writes the JSON two-space indented, keys sorted, text as is. */
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            // Writes synchronously here; Minecraft hashes the text and writes it on a background
            // executor.
            String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json));
            output.writeIfNeeded(path, text.getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (Exception e) {
            return CompletableFuture.failedFuture(e);
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray array = new JsonArray();
            json.getAsJsonArray().forEach(element -> array.add(sorted(element)));
            return array;
        }
        if (!json.isJsonObject()) return json;
        JsonObject object = new JsonObject();
        List<String> keys = new ArrayList<>(json.getAsJsonObject().keySet());
        keys.sort(KEY_COMPARATOR);
        keys.forEach(key -> object.add(key, sorted(json.getAsJsonObject().get(key))));
        return object;
    }
}
