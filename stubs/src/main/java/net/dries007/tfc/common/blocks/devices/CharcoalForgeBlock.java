// Stand-in for TerraFirmaCraft's CharcoalForgeBlock: a forge block with its block entity and ticker.
package net.dries007.tfc.common.blocks.devices;

import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CharcoalForgeBlock extends Block implements EntityBlock {
    public CharcoalForgeBlock(Properties properties) {
        super(properties);
    }

    /** A forge stands at the position with its block entity. */
    public static boolean isValid(Level level, BlockPos pos) {
        return level.getBlockState(pos).getBlock() instanceof CharcoalForgeBlock && level.getBlockEntity(pos) instanceof CharcoalForgeBlockEntity;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CharcoalForgeBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // In this stub the server tick is handed out on client and server levels alike, while
        // TerraFirmaCraft gives its server ticker only to a server level.
        return type == CharcoalForgeBlockEntity.TYPE ? (BlockEntityTicker<T>) (BlockEntityTicker<CharcoalForgeBlockEntity>) CharcoalForgeBlockEntity::serverTick : null;
    }
}
