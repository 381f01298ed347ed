// Stand-in for TerraFirmaCraft's InventoryBlockEntity: a block entity with an inventory, sided access, a menu and NBT.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.capabilities.SidedHandler;
import net.dries007.tfc.common.container.ISlotCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Builds the inventory from the factory, wraps it for per-side access and saves it under the
 * inventory key; unlike TFC, it keeps no custom name, so the display name here is the type's.
 */
public abstract class InventoryBlockEntity<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> extends BlockEntity implements ISlotCallback, MenuProvider {
    protected final C inventory;
    protected final SidedHandler<IItemHandlerModifiable> sidedInventory;
    private final Component defaultName;

    protected InventoryBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, InventoryFactory<C> inventoryFactory) {
        super(type, pos, state);
        this.inventory = inventoryFactory.create(this);
        this.sidedInventory = new SidedHandler<>(inventory);
        this.defaultName = Component.translatable("tfc.block_entity." + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).getPath());
    }

    public C getInventory() {
        return inventory;
    }

    @Override
    public void setAndUpdateSlots(int slot) {
        setChanged();
    }

    @Override
    public Component getDisplayName() {
        return defaultName;
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        inventory.deserializeNBT(provider, tag.getCompound("inventory"));
        super.loadAdditional(tag, provider);
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
        tag.put("inventory", inventory.serializeNBT(provider));
        super.saveAdditional(tag, provider);
    }

    public interface InventoryFactory<C> {
        C create(InventoryBlockEntity<?> entity);
    }
}
