// Stand-in for Minecraft's ServerPlayer: opens menus and right-clicks blocks as the server does.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private int containerCounter;
    /** The title and the block position the client is sent with the open menu. */
    public Component menuTitle;
    public BlockPos menuPos;

    public ServerPlayer(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public void openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        // A null menu is stored here; Minecraft keeps the current one and opens nothing.
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        menuTitle = provider.getDisplayName();
        menuPos = null;
    }

    /** The position is what the client is sent to find the block entity by. */
    public void openMenu(MenuProvider provider, BlockPos pos) {
        openMenu(provider);
        menuPos = pos;
    }

    /** The host's part of a right-click with the main hand on a face of a block. */
    public void useItemOn(BlockPos pos, Direction face) {
        var state = level().getBlockState(pos);
        var hit = new BlockHitResult(pos, face);
        // Minecraft then tries the item's useOn if the block passes; this stub stops.
        if (state.useItemOn(getItemInHand(InteractionHand.MAIN_HAND), level(), this, InteractionHand.MAIN_HAND, hit) == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION)
            state.useWithoutItem(level(), this, hit);
    }
}
