/*
 * Shared fixture for the crucible tests. Each test level puts a charcoal forge at the origin and a
 * crucible block straight above it, optionally fuelled with charcoal. The helpers fetch the two
 * block entities, item handlers by side, TFC metal items and molds, and place a player beside the
 * crucible holding one item. Two tick loops drive time: one runs until a condition holds, the
 * other pins the crucible's heat target on every tick. The host is booted once, when the class is
 * first used.
 */
package net.melbetia.tfcadvancedcrucible;

import java.util.function.BooleanSupplier;

import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.component.TFCComponents;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.Metal;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.melbetia.tfcadvancedcrucible.common.block.entity.AbstractCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * What the tests share: the booted host, a level with a forge and a crucible, and the hands of a
 * player or a hopper.
 */
final class Host {
    /**
     * Booted in the static initializer, so the host is ready before any helper below builds a
     * level.
     */
    static final Launcher LAUNCHER = Launcher.boot();
    static final BlockPos FORGE = new BlockPos(0, 0, 0);
    /**
     * The forge pushes its heat to the block above it, which is why the crucible sits here.
     */
    static final BlockPos CRUCIBLE = FORGE.above();

    static Block block(String name) {
        // Scans the mod's registered blocks for one whose id path equals the name; an unknown name
        // throws NoSuchElementException from orElseThrow.
        return ModBlocks.BLOCKS.getEntries().stream().filter(h -> h.getId().getPath().equals(name)).findFirst().orElseThrow().get();
    }

    /** A crucible of that kind over a charcoal forge holding the charcoal. */
    static Level crucibleOnForge(String kind, int charcoal) {
        Level level = new Level();
        // Flag 3 is Minecraft's notify-neighbours plus send-to-clients.
        level.setBlock(FORGE, TFCBlocks.CHARCOAL_FORGE.get().defaultBlockState(), 3);
        // All charcoal goes into fuel slot 0; with 0 the step is skipped and the forge can never
        // light.
        if (charcoal > 0) forge(level).getInventory().insertItem(0, new ItemStack(TFCItems.CHARCOAL.get(), charcoal), false);
        level.setBlock(CRUCIBLE, block(kind).defaultBlockState(), 3);
        return level;
    }

    static CharcoalForgeBlockEntity forge(Level level) {
        // The cast throws ClassCastException if another block entity stands at FORGE and yields
        // null if none does.
        return (CharcoalForgeBlockEntity) level.getBlockEntity(FORGE);
    }

    static AbstractCrucibleBlockEntity<?> crucible(Level level, BlockPos pos) {
        return (AbstractCrucibleBlockEntity<?>) level.getBlockEntity(pos);
    }

    static IItemHandler items(Level level, BlockPos pos, Direction side) {
        return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, side);
    }

    static ItemStack metal(Metal metal, Metal.ItemType type, int count) {
        return new ItemStack(TFCItems.METAL_ITEMS.get(metal).get(type).get(), count);
    }

    static ItemStack mold() {
        return new ItemStack(TFCItems.INGOT_MOLD.get());
    }

    static FluidStack moldFluid(ItemStack mold) {
        // A mold without the fluid component reads as FluidStack.EMPTY rather than null.
        return mold.getOrDefault(TFCComponents.FLUID, FluidStack.EMPTY);
    }

    /** Puts each item of the stack into the first slot of the handler that takes it; returns what is left. */
    static ItemStack insert(IItemHandler handler, ItemStack stack) {
        // Tries the slots in index order, each taking what it can, and stops once the stack is
        // used up; if slot 0 takes 1 of 3 items, the other 2 are offered to slot 1.
        for (int slot = 0; slot < handler.getSlots() && !stack.isEmpty(); slot++) stack = handler.insertItem(slot, stack, false);
        return stack;
    }

    static ServerPlayer player(Level level, Item inHand) {
        // (0.5, 2, 1.5) is the centre of block (0, 2, 1), one block up and one block south of the
        // crucible at (0, 1, 0).
        ServerPlayer player = new ServerPlayer(level, 0.5, 2, 1.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(inHand));
        return player;
    }

    /** Ticks the level until the condition holds, failing after the given number of ticks. */
    static void tickUntil(Level level, int maxTicks, BooleanSupplier done) {
        // The condition is checked before each tick, so one that already holds costs no tick.
        for (int tick = 0; tick < maxTicks && !done.getAsBoolean(); tick++) level.tick();
        // Evaluated again here, so a condition first reached on the last allowed tick still
        // passes.
        assertTrue(done.getAsBoolean(), "not reached in " + maxTicks + " ticks");
    }

    /** Ticks the level while a heater below keeps the crucible's target at the temperature. */
    static void heat(Level level, BlockPos pos, float temperature, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            // Set again before every tick rather than once, so the target stays fixed for the
            // whole run.
            crucible(level, pos).getHeatInventory(Direction.DOWN).setTemperature(temperature);
            level.tick();
        }
    }
}
