// Stand-in for Minecraft's LootItem: an item entry and its functions, as loot JSON.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.CopyComponentsFunction;

public final class LootItem {
    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item);
    }

    public static final class Builder {
        private final ItemLike item;
        private final JsonArray functions = new JsonArray();

        private Builder(ItemLike item) {
            this.item = item;
        }

        /**
         * Accepts only copy-components functions, where Minecraft's apply takes any loot function
         * builder.
         */
        public Builder apply(CopyComponentsFunction.Builder function) {
            functions.add(function.toJson());
            return this;
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:item");
            if (!functions.isEmpty()) json.add("functions", functions);
            json.addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
            return json;
        }
    }
}
