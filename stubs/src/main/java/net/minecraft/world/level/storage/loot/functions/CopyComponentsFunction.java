// Stand-in for Minecraft's CopyComponentsFunction: copies named components from the block entity onto the dropped item.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.component.DataComponentType;

public final class CopyComponentsFunction {
    public static Builder copyComponents(Source source) {
        return new Builder(source);
    }

    public enum Source {
        BLOCK_ENTITY
    }

    public static final class Builder {
        private final Source source;
        private final JsonArray include = new JsonArray();

        private Builder(Source source) {
            this.source = source;
        }

        public Builder include(DataComponentType<?> type) {
            include.add(type.toString());
            return this;
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:copy_components");
            json.addProperty("source", source.name().toLowerCase());
            json.add("include", include);
            return json;
        }
    }
}
