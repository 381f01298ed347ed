// Stand-in for Minecraft's BlockLootSubProvider: block loot tables, one for each known block.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<Block, LootTable.Builder> map = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {}

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    /** The pool drops only if the block survives an explosion. */
    protected LootPool.Builder applyExplosionCondition(ItemLike item, LootPool.Builder pool) {
        // Always adds the condition, whereas Minecraft skips it for items in the
        // explosion-resistant set, which this constructor ignores.
        return pool.when("minecraft:survives_explosion");
    }

    protected LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.lootTable().withPool(applyExplosionCondition(item, LootPool.lootPool().setRolls(ConstantValue.exactly(1)).add(LootItem.lootTableItem(item))));
    }

    protected void dropSelf(Block block) {
        add(block, createSingleItemTable(block));
    }

    protected void add(Block block, LootTable.Builder table) {
        map.put(block, table);
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        generate();
        // Every known block needs a table here and extra tables go unwritten; Minecraft skips
        // blocks without drops and throws on extras.
        for (Block block : getKnownBlocks()) {
            LootTable.Builder table = map.get(block);
            if (table == null) throw new IllegalStateException("Missing loottable for " + BuiltInRegistries.BLOCK.getKey(block));
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            output.accept(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()), table);
        }
    }
}
