// Stand-in for Minecraft's LootTable: builds the loot JSON of a block, and drops what a loaded block loot table names.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public final class LootTable {
    /** Loaded block loot tables, by block id. */
    private static final Map<ResourceLocation, JsonObject> BLOCKS = new HashMap<>();

    public static void load(ResourceLocation block, JsonObject json) {
        BLOCKS.put(block, json);
    }

    /** Each item entry of each pool, with the components its copy_components functions take from the block entity. */
    public static List<ItemStack> dropsOf(ResourceLocation block, @Nullable BlockEntity blockEntity) {
        List<ItemStack> drops = new ArrayList<>();
        JsonObject table = BLOCKS.get(block);
        if (table == null) return drops;
        DataComponentMap components = blockEntity != null ? blockEntity.collectComponents() : new DataComponentMap.Builder().build();
        // Rolls and pool conditions are ignored: each entry drops one stack once, where Minecraft
        // rolls each pool and drops nothing when a condition fails.
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString())));
                JsonArray functions = entry.getAsJsonObject().getAsJsonArray("functions");
                if (functions != null) for (JsonElement function : functions) {
                    JsonObject f = function.getAsJsonObject();
                    // Any other function or source is skipped here, where Minecraft would apply
                    // it.
                    if (f.get("function").getAsString().equals("minecraft:copy_components") && f.get("source").getAsString().equals("block_entity"))
                        for (JsonElement id : f.getAsJsonArray("include")) copy(components, BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(id.getAsString())), stack);
                }
                drops.add(stack);
            }
        }
        return drops;
    }

    private static <T> void copy(DataComponentMap components, DataComponentType<T> type, ItemStack stack) {
        T value = components.get(type);
        if (value != null) stack.set(type, value);
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public static final class Builder {
        private final JsonArray pools = new JsonArray();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.toJson());
            return this;
        }

        public JsonObject toJson(ResourceLocation randomSequence) {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:block");
            json.add("pools", pools);
            json.addProperty("random_sequence", randomSequence.toString());
            return json;
        }
    }
}
