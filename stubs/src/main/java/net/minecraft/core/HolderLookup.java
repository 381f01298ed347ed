// Stand-in for Minecraft's HolderLookup: the registry access handed to saving and loading.
package net.minecraft.core;

public interface HolderLookup {
    /**
     * Offers no lookups here, unlike Minecraft's Provider.
     */
    interface Provider {
        Provider BUILT_IN = new Provider() {};
    }
}
