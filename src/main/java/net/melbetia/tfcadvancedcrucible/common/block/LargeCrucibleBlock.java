/*
 * Large crucible block, reusing TFC's CrucibleBlock and replacing only what happens when a player
 * uses an item on it. On the server, any item held in the main hand opens the large crucible's
 * menu. Every other case goes on to the default block interaction. The block entity is looked up
 * by its registered type.
 */
package net.melbetia.tfcadvancedcrucible.common.block;

import net.dries007.tfc.common.blocks.ExtendedProperties;
import net.dries007.tfc.common.blocks.devices.CrucibleBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.registry.BlockEntities;

import org.jetbrains.annotations.NotNull;

public class LargeCrucibleBlock extends CrucibleBlock {

    public LargeCrucibleBlock(ExtendedProperties properties) {
        super(properties);
    }

    @NotNull
    @Override
    protected ItemInteractionResult useItemOn(@NotNull ItemStack stack, @NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // Only the main hand opens the menu, and only on the server; the large crucible has no
        // output face to adjust.
        if (hand == InteractionHand.MAIN_HAND && player instanceof ServerPlayer serverPlayer) {
            // The typed lookup gives an empty Optional when the block entity at pos is missing or
            // of another type. Nothing opens then, yet SUCCESS is still returned. The position
            // goes into the opening data so the client menu can find the same block entity.
            level.<LargeCrucibleBlockEntity>getBlockEntity(pos, BlockEntities.LARGE_CRUCIBLE.get())
                .ifPresent(crucible -> serverPlayer.openMenu(crucible, crucible.getBlockPos()));
            return ItemInteractionResult.SUCCESS;
        }
        // Reached for the off hand and for every client-side call.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
}
