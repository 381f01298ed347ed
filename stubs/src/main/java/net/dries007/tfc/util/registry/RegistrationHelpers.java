// Stand-in for TerraFirmaCraft's RegistrationHelpers: a block with its item, and a block entity's menu type.
package net.dries007.tfc.util.registry;

import java.util.function.Function;
import java.util.function.Supplier;

import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.dries007.tfc.common.container.BlockEntityContainer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.Nullable;

public final class RegistrationHelpers {
    public static <T extends Block> DeferredHolder<Block, T> registerBlock(DeferredRegister<Block> blocks, DeferredRegister<Item> items, String name, Supplier<T> blockSupplier, @Nullable Function<T, ? extends BlockItem> blockItemFactory) {
        DeferredHolder<Block, T> block = blocks.register(name, blockSupplier);
        if (blockItemFactory != null) items.register(name, () -> blockItemFactory.apply(block.get()));
        return block;
    }

    /** The client builds the menu with the factory, from the block entity of the type at the position it is sent. */
    public static <T extends InventoryBlockEntity<?>, C extends BlockEntityContainer<T>> DeferredHolder<MenuType<?>, MenuType<C>> registerBlockEntityContainer(DeferredRegister<MenuType<?>> containers, String name, Supplier<BlockEntityType<T>> type, BlockEntityContainer.Factory<T, C> factory) {
        return containers.register(name, () -> new MenuType<C>((windowId, inventory, pos) ->
                factory.create(inventory.player.level().getBlockEntity(pos, type.get()).orElseThrow(), inventory, windowId)));
    }
}
