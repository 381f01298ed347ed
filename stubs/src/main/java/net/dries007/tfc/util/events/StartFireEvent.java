// Stand-in for TerraFirmaCraft's StartFireEvent: posted on the game bus when a firestarter is used on a block.
package net.dries007.tfc.util.events;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class StartFireEvent extends Event implements ICancellableEvent {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;
    private final boolean strong;

    public StartFireEvent(Level level, BlockPos pos, BlockState state, boolean strong) {
        this.level = level;
        this.pos = pos;
        this.state = state;
        this.strong = strong;
    }

    public Level getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    public BlockState getState() { return state; }

    public boolean isStrong() { return strong; }
}
