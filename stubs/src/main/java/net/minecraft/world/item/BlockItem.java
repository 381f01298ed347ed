// Stand-in for Minecraft's BlockItem: places its block and hands the stack's components to the block entity.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** The host's part of placing this item: sets the block, applies the stack's components, uses one. */
    public void place(Level level, BlockPos pos, ItemStack stack) {
        level.setBlock(pos, block.defaultBlockState(), 3);
        var blockEntity = level.getBlockEntity(pos);
        if (blockEntity != null) blockEntity.applyComponentsFromItemStack(stack);
        // Always uses one; Minecraft skips this for players in creative and checks placement
        // first.
        stack.shrink(1);
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }
}
