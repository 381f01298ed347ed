/*
 * A crucible block whose main-hand use either aims the block entity's output face or opens its
 * menu. Using an item tagged as an adjustment tool on a face toggles that face as the output. Any
 * other main-hand use by a server player opens the crucible menu, and the block position is passed
 * along for the client side.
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
import net.melbetia.tfcadvancedcrucible.common.block.entity.AdvancedCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.registry.BlockEntities;
import net.melbetia.tfcadvancedcrucible.common.utils.TagKeys;

import org.jetbrains.annotations.NotNull;

public class AdvancedCrucibleBlock extends CrucibleBlock {

    public AdvancedCrucibleBlock(ExtendedProperties properties) {
        super(properties);
    }

    @NotNull
    @Override
    protected ItemInteractionResult useItemOn(@NotNull ItemStack stack, @NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // Off-hand uses skip all of this and go straight to the default interaction, so only
        // main-hand uses are handled here.
        if (hand == InteractionHand.MAIN_HAND) {
            if (stack.is(TagKeys.Items.ADJUSTMENT_TOOLS) && level.getBlockEntity(pos) instanceof AdvancedCrucibleBlockEntity crucible) {
                // The tool toggles the output: hitting north while the output is north clears it
                // to null, and a later hit on east sets east.
                if (crucible.getOutputFace() != hit.getDirection())
                    crucible.setOutputFace(hit.getDirection());
                else
                    crucible.setOutputFace(null);
                return ItemInteractionResult.SUCCESS;
            }
            // On the client the player is not a ServerPlayer, so this branch is skipped and the
            // method returns PASS, leaving the menu to the server.
            if (player instanceof ServerPlayer serverPlayer) {
                level.<AdvancedCrucibleBlockEntity>getBlockEntity(pos, BlockEntities.ADVANCED_CRUCIBLE.get())
                    .ifPresent(crucible -> serverPlayer.openMenu(crucible, crucible.getBlockPos()));
                return ItemInteractionResult.SUCCESS;
            }
        }
        // Reached for off-hand uses and for non-tool uses on the client side.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
}
