// Stand-in for Minecraft's FeatureFlagSet: a set of feature flags; this host has none, so every block is enabled.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet();

    public static FeatureFlagSet of() {
        return EMPTY;
    }
}
