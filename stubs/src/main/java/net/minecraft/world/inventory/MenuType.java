// Stand-in for Minecraft's MenuType: the registered kind of a menu, and how the client builds it.
package net.minecraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.Nullable;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = BuiltInRegistries.MENU.register(ResourceLocation.withDefaultNamespace("generic_9x3"), new MenuType<>(null));

    @Nullable
    private final ClientFactory<T> clientFactory;

    public MenuType(@Nullable ClientFactory<T> clientFactory) {
        this.clientFactory = clientFactory;
    }

    /** The client's own menu, built from the block position the server sent with the open menu. */
    public T create(int windowId, Inventory inventory, BlockPos pos) {
        // GENERIC_9x3 has no factory here, so create on it throws; Minecraft builds a chest menu.
        return clientFactory.create(windowId, inventory, pos);
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.MENU.getKey(this));
    }

    /** This host's stand-in for the data a menu is sent to the client with: the block position. */
    public interface ClientFactory<T> {
        T create(int windowId, Inventory inventory, BlockPos pos);
    }
}
