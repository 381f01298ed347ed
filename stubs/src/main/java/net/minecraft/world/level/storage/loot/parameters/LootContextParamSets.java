// Stand-in for Minecraft's LootContextParamSets: names the block loot context.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    /**
     * A string here, where Minecraft's is a LootContextParamSet.
     */
    public static final String BLOCK = "minecraft:block";
}
