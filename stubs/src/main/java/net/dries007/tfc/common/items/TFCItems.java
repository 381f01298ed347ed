// Stand-in for TerraFirmaCraft's TFCItems: the TFC items the mod's recipes and tests name.
package net.dries007.tfc.common.items;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.dries007.tfc.common.component.mold.IngotMold;
import net.dries007.tfc.util.Metal;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.capabilities.Capabilities;

/**
 * Registers a few TFC items as plain items, so the copper hammer has no tool behaviour, unlike
 * TFC's; the ingot mold gets its fluid handler here.
 */
public final class TFCItems {
    public static final Supplier<Item> UNFIRED_CRUCIBLE = register("ceramic/unfired_crucible", 1);
    public static final Supplier<Item> INGOT_MOLD = register("ceramic/ingot_mold", 1);
    public static final Supplier<Item> CHARCOAL = register("charcoal", 64);
    public static final Map<Metal, Map<Metal.ItemType, Supplier<Item>>> METAL_ITEMS = new EnumMap<>(Metal.class);

    static {
        metal(Metal.COPPER, Metal.ItemType.INGOT);
        metal(Metal.TIN, Metal.ItemType.INGOT);
        metal(Metal.STEEL, Metal.ItemType.SHEET);
        metal(Metal.COPPER, Metal.ItemType.HAMMER);
        Capabilities.FluidHandler.ITEM.register((stack, context) -> new IngotMold(stack), INGOT_MOLD.get());
    }

    private static void metal(Metal metal, Metal.ItemType type) {
        String name = type.name().toLowerCase() + "/" + metal.getSerializedName();
        METAL_ITEMS.computeIfAbsent(metal, k -> new EnumMap<>(Metal.ItemType.class)).put(type, register("metal/" + name, type == Metal.ItemType.HAMMER ? 1 : 64));
    }

    private static Supplier<Item> register(String name, int stackSize) {
        Item item = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("tfc", name), new Item(new Item.Properties().stacksTo(stackSize)));
        return () -> item;
    }
}
