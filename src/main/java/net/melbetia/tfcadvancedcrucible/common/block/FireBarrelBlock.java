/*
 * Block half of the fire barrel; the 27 slots live in FireBarrelBlockEntity. Using the block with
 * an empty hand on the server opens that block entity as its own menu provider. When the barrel is
 * replaced by another block, the same container is spilled into the world before the base removal
 * runs.
 */
package net.melbetia.tfcadvancedcrucible.common.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.melbetia.tfcadvancedcrucible.common.block.entity.FireBarrelBlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * A storage block for what the advanced crucibles push out. Its inventory opens in the generic
 * 9x3 chest menu, and is dropped where it stood when the barrel is removed.
 */
public class FireBarrelBlock extends Block implements EntityBlock {

    public FireBarrelBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new FireBarrelBlockEntity(pos, state);
    }

    @NotNull
    @Override
    protected InteractionResult useWithoutItem(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull BlockHitResult hit) {
        // Only the server opens the menu. The client still returns SUCCESS below, so both sides
        // treat the click as handled.
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof FireBarrelBlockEntity barrel) {
            serverPlayer.openMenu(barrel);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean movedByPiston) {
        // A state change that keeps the same block is not a removal. Items drop only when the
        // block itself changes.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof FireBarrelBlockEntity barrel) {
            Containers.dropContents(level, pos, barrel.getContainer());
        }
        // This runs after the drop because the base onRemove is what clears the block entity the
        // drop reads from.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
