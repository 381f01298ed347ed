// Stand-in for TerraFirmaCraft's TickableInventoryBlockEntity: marks for a client sync, sent on the next tick.
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public abstract class TickableInventoryBlockEntity<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> extends InventoryBlockEntity<C> {
    private boolean needsClientUpdate;

    protected TickableInventoryBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, InventoryFactory<C> inventoryFactory) {
        super(type, pos, state, inventoryFactory);
    }

    public void markForSync() {
        needsClientUpdate = true;
    }

    /** This host shares one level between client and server, so a sync only marks the block entity changed. */
    public void checkForLastTickSync() {
        if (needsClientUpdate) {
            needsClientUpdate = false;
            setChanged();
        }
    }
}
