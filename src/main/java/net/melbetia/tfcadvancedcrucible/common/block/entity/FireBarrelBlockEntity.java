/*
 * Block entity holding the fire barrel's 27 item slots. One SimpleContainer owns the stacks. The
 * chest menu, the drops on removal, and saving and loading all use that container. An
 * ItemStackHandler built over the same list serves item capability requests. Changes through
 * either path call the block entity's setChanged, so the chunk knows to save them.
 */
package net.melbetia.tfcadvancedcrucible.common.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.melbetia.tfcadvancedcrucible.common.registry.BlockEntities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FireBarrelBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Must equal the three rows of nine that ChestMenu.threeRows shows.
     */
    public static final int SLOTS = 27;

    private final SimpleContainer inventory = new SimpleContainer(SLOTS) {
        @Override
        public void setChanged() {
            // Without this override, edits made through the chest menu would not mark the block
            // entity as changed.
            FireBarrelBlockEntity.this.setChanged();
        }
    };
    // Works on the container's own list of stacks, so the menu, the drops and the handler share them.
    private final ItemStackHandler handler = new ItemStackHandler(inventory.getItems()) {
        @Override
        protected void onContentsChanged(int slot) {
            // This resolves to the block entity's setChanged, because ItemStackHandler has no
            // method by that name.
            setChanged();
        }
    };

    public FireBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntities.BARREL.get(), pos, state);
    }

    /**
     * Every side, and no side, sees the same 27 slots.
     */
    public IItemHandler getInventoryHandler(@Nullable Direction side) {
        return handler;
    }

    /**
     * The same 27 slots, for the chest menu and for dropping them when the barrel is broken.
     */
    public Container getContainer() {
        return inventory;
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, @NotNull Inventory playerInventory, @NotNull Player player) {
        // The menu works on the shared container directly, so moves in the chest screen are the
        // same stacks the handler and the drops see.
        return ChestMenu.threeRows(containerId, playerInventory, inventory);
    }

    @NotNull
    @Override
    public Component getDisplayName() {
        return Component.translatable("block.tfcadvancedcrucible.fire_barrel");
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag nbt, HolderLookup.@NotNull Provider provider) {
        super.loadAdditional(nbt, provider);
        // Loads into the existing list in place, so the handler that wraps that list sees the
        // loaded stacks too.
        ContainerHelper.loadAllItems(nbt, inventory.getItems(), provider);
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag nbt, HolderLookup.@NotNull Provider provider) {
        super.saveAdditional(nbt, provider);
        // Writes the shared list in the format loadAllItems reads back.
        ContainerHelper.saveAllItems(nbt, inventory.getItems(), provider);
    }
}
