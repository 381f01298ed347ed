// Stand-in for Minecraft's LootPool: rolls, conditions and entries, as loot JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class LootPool {
    public static Builder lootPool() {
        return new Builder();
    }

    public static final class Builder {
        private float rolls = 1;
        private final JsonArray conditions = new JsonArray();
        private final JsonArray entries = new JsonArray();

        public Builder setRolls(ConstantValue rolls) {
            this.rolls = rolls.value();
            return this;
        }

        public Builder add(LootItem.Builder entry) {
            entries.add(entry.toJson());
            return this;
        }

        /**
         * Takes only a condition id and writes no parameters for it, where Minecraft's when takes
         * a condition builder.
         */
        public Builder when(String condition) {
            JsonObject json = new JsonObject();
            json.addProperty("condition", condition);
            conditions.add(json);
            return this;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("bonus_rolls", 0.0f);
            if (!conditions.isEmpty()) json.add("conditions", conditions);
            json.add("entries", entries);
            json.addProperty("rolls", rolls);
            return json;
        }
    }
}
