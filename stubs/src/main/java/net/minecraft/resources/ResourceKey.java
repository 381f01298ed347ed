// Stand-in for Minecraft's ResourceKey: the key of a registry.
package net.minecraft.resources;

/**
 * Only the location is kept; Minecraft's key also records the registry it belongs to.
 */
public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(location);
    }
}
