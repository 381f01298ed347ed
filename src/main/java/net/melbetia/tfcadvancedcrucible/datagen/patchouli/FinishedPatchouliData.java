/*
 * Defines the contract for one Patchouli category and its entries as JSON. Implementers fill a
 * given object or map, and the default methods wrap that in fresh containers. The provider then
 * uses getModId and getCategoryName to build the output paths.
 */
package net.melbetia.tfcadvancedcrucible.datagen.patchouli;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public interface FinishedPatchouliData {
    void serializeCategoriesData(JsonObject json);
    void serializeEntriesData(Map<String, JsonObject> json);

    default JsonObject serializeCategories() {
        JsonObject jsonobject = new JsonObject();
        serializeCategoriesData(jsonobject);
        return jsonobject;
    }


    /**
     * Keys become entry file names. As a HashMap, it has no fixed iteration order, and a repeated
     * key keeps only the last value.
     */
    default Map<String, JsonObject> serializeEntries() {
        Map<String, JsonObject> entries = new HashMap<>();
        serializeEntriesData(entries);
        return entries;
    }

    String getModId();
    String getCategoryName();
}
