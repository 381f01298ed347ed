// Stand-in for TerraFirmaCraft's CrucibleBlock: a block whose extended properties make and tick its block entity.
package net.dries007.tfc.common.blocks.devices;

import net.dries007.tfc.common.blocks.ExtendedProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class CrucibleBlock extends Block implements EntityBlock {
    private final ExtendedProperties extendedProperties;

    public CrucibleBlock(ExtendedProperties properties) {
        super(properties.properties());
        this.extendedProperties = properties;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return extendedProperties.blockEntity() == null ? null : extendedProperties.blockEntity().get().create(pos, state);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The server ticker is returned without checking whether the level is client-side, unlike
        // TerraFirmaCraft, which picks the client or the server ticker by the level's side.
        return extendedProperties.blockEntity() != null && extendedProperties.blockEntity().get() == type ? (BlockEntityTicker<T>) extendedProperties.serverTicker() : null;
    }
}
