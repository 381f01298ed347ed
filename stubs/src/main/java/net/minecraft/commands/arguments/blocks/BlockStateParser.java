// Stand-in for Minecraft's BlockStateParser: writes a block state as its block id (this host's blocks have no properties).
package net.minecraft.commands.arguments.blocks;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateParser {
    public static String serialize(BlockState state) {
        // Drops the block's properties, unlike Minecraft, which appends them in brackets.
        return BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString();
    }
}
