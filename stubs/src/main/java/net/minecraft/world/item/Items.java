// Stand-in for Minecraft's Items: the vanilla items that the mod's recipes and tests name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item OBSERVER = register("observer");
    public static final Item HOPPER = register("hopper");
    public static final Item BRICKS = register("bricks");
    public static final Item STICK = register("stick");

    /**
     * All plain Items here, where Minecraft makes these, except stick, block items.
     */
    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
