/*
 * Defines three crucible tank capacities in mB as common config entries, each bounded to zero or
 * more, with defaults of 4000 for the advanced crucible and 16000 for both large ones. Whenever
 * the mod's config loads or reloads, onLoad copies the checked values into plain static fields
 * that other code reads directly.
 */
package net.melbetia.tfcadvancedcrucible;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = TFCAdvancedCrucible.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.IntValue ADVANCED_CRUCIBLE_CAPACITY = BUILDER.comment("Tank capacity of a advanced crucible (in mB).")
            .defineInRange("advancedCrucibleCapacity", 4000, 0, Integer.MAX_VALUE);

    private static final ModConfigSpec.IntValue LARGE_CRUCIBLE_CAPACITY = BUILDER.comment("Tank capacity of a large crucible (in mB).")
            .defineInRange("largeCrucibleCapacity", 16000, 0, Integer.MAX_VALUE);

    private static final ModConfigSpec.IntValue LARGE_ADVANCED_CRUCIBLE_CAPACITY = BUILDER.comment("Tank capacity of a large advanced crucible (in mB).")
            .defineInRange("largeAdvancedCrucibleCapacity", 16000, 0, Integer.MAX_VALUE);

    /**
     * SPEC has to be built after every define call above, because static initializers run in
     * source order and later entries would be left out of the spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * These fields stay 0 until onLoad first runs, so reading them before the config loads gives 0
     * rather than the default.
     */
    public static int advancedCrucibleCapacity;
    public static int largeCrucibleCapacity;
    public static int largeAdvancedCrucibleCapacity;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        advancedCrucibleCapacity = ADVANCED_CRUCIBLE_CAPACITY.get();
        largeCrucibleCapacity = LARGE_CRUCIBLE_CAPACITY.get();
        largeAdvancedCrucibleCapacity = LARGE_ADVANCED_CRUCIBLE_CAPACITY.get();
    }
}
