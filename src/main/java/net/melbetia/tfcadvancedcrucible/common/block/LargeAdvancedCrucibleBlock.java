/*
 * Same interaction as the advanced crucible block, but bound to the large advanced crucible block
 * entity type. An item tagged as an adjustment tool toggles the clicked face as the output face.
 * Any other main-hand use by a server player opens the large advanced crucible menu at this
 * position.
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
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeAdvancedCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.registry.BlockEntities;
import net.melbetia.tfcadvancedcrucible.common.utils.TagKeys;

import org.jetbrains.annotations.NotNull;

public class LargeAdvancedCrucibleBlock extends CrucibleBlock {

    public LargeAdvancedCrucibleBlock(ExtendedProperties properties) {
        super(properties);
    }

    @NotNull
    @Override
    protected ItemInteractionResult useItemOn(@NotNull ItemStack stack, @NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // Only main-hand uses are handled, so an off-hand use goes straight to the default block
        // interaction.
        if (hand == InteractionHand.MAIN_HAND) {
            // The instanceof check means the tool does nothing here if the block entity at pos is
            // missing or of another type; the use then falls through to the menu branch.
            if (stack.is(TagKeys.Items.ADJUSTMENT_TOOLS) && level.getBlockEntity(pos) instanceof LargeAdvancedCrucibleBlockEntity crucible) {
                // Clicking the current output face again clears it to null; clicking any other
                // face moves the output there, for example from south to west.
                if (crucible.getOutputFace() != hit.getDirection())
                    crucible.setOutputFace(hit.getDirection());
                else
                    crucible.setOutputFace(null);
                return ItemInteractionResult.SUCCESS;
            }
            // The menu is opened only on the server; ifPresent quietly skips it if no large
            // advanced crucible entity exists at pos, yet SUCCESS is still returned.
            if (player instanceof ServerPlayer serverPlayer) {
                level.<LargeAdvancedCrucibleBlockEntity>getBlockEntity(pos, BlockEntities.LARGE_ADVANCED_CRUCIBLE.get())
                    .ifPresent(crucible -> serverPlayer.openMenu(crucible, crucible.getBlockPos()));
                return ItemInteractionResult.SUCCESS;
            }
        }
        // Reached for off-hand uses and for client-side uses without an adjustment tool.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
}
