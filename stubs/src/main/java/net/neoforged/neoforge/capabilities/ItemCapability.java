// Stand-in for NeoForge's ItemCapability: a named capability and the providers registered per item.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemCapability<T, C> {
    private final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

    private ItemCapability() {}

    /**
     * The name and classes are ignored, while NeoForge returns one shared capability per name and
     * classes.
     */
    public static <T, C> ItemCapability<T, C> create(ResourceLocation name, Class<T> type, Class<C> context) {
        return new ItemCapability<>();
    }

    public void register(ICapabilityProvider<ItemStack, C, T> provider, Item item) {
        providers.put(item, provider);
    }

    public boolean isRegistered(Item item) {
        return providers.containsKey(item);
    }

    public T getCapability(ItemStack stack, C context) {
        var provider = providers.get(stack.getItem());
        return provider == null ? null : provider.getCapability(stack, context);
    }
}
