/*
 * Lets a strong fire started on a crucible light the charcoal forge beneath it instead; init must
 * be called once to put the listener on the game event bus.
 */
package net.melbetia.tfcadvancedcrucible;

import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.util.events.StartFireEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.melbetia.tfcadvancedcrucible.common.utils.TagKeys;

public class NeoForgeEventHandler {

    public static void init() {
        NeoForge.EVENT_BUS.addListener(NeoForgeEventHandler::onFireStart);
    }

    public static void onFireStart(final StartFireEvent event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        // All three checks must pass: the block carries the crucible tag, the block below is a
        // valid forge, and the fire is strong. The event is cancelled only when light returns
        // true, so a failed light leaves normal fire handling in place.
        if (state.is(TagKeys.Blocks.CRUCIBLE) && CharcoalForgeBlock.isValid(level, pos.below()) && event.isStrong())
            if (level.getBlockEntity(pos.below()) instanceof CharcoalForgeBlockEntity forge && forge.light(level.getBlockState(pos.below())))
                event.setCanceled(true);
    }
}
