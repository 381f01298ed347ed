// Stand-in for Jade's BlockAccessor: the block a player looks at.
package snownee.jade.api;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public interface BlockAccessor {
    @Nullable
    BlockEntity getBlockEntity();
}
