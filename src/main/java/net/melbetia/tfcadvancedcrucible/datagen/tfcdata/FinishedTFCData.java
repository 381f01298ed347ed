/*
 * Describes one generated data entry: an id that names its output file, and a JSON body that
 * serialize builds by filling a fresh object.
 */
package net.melbetia.tfcadvancedcrucible.datagen.tfcdata;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface FinishedTFCData {
    void serializeData(JsonObject pJson);

    default JsonObject serialize() {
        JsonObject jsonobject = new JsonObject();
        this.serializeData(jsonobject);
        return jsonobject;
    }

    ResourceLocation getId();
}
