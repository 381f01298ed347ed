// Stand-in for Minecraft's MenuType: the registered kind of a menu.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = BuiltInRegistries.MENU.register(ResourceLocation.withDefaultNamespace("generic_9x3"), new MenuType<>());

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.MENU.getKey(this));
    }
}
