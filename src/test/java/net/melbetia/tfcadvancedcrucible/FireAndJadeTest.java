/*
 * Checks what happens around a crucible that sits on a charcoal forge: a start-fire event posted
 * at the crucible, and the tooltip lines Jade's client registration builds for it. A strong start
 * on any of the three crucible kinds is cancelled and lights the forge, and ticking must then heat
 * the crucible. A weak start, a non-forge block below, or a barrel in the crucible's place leaves
 * the event uncancelled. Every level comes from Host's helpers.
 */
package net.melbetia.tfcadvancedcrucible;

import java.util.List;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.util.Metal;
import net.dries007.tfc.util.events.StartFireEvent;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;
import snownee.jade.impl.WailaClientRegistration;

import static net.melbetia.tfcadvancedcrucible.Host.*;
import static org.junit.jupiter.api.Assertions.*;

class FireAndJadeTest {
    private static StartFireEvent startFire(Level level, boolean strong) {
        // Posts a new event for whatever block now stands at CRUCIBLE and returns it, so callers
        // read isCanceled after every handler has run.
        return NeoForge.EVENT_BUS.post(new StartFireEvent(level, CRUCIBLE, level.getBlockState(CRUCIBLE), strong));
    }

    @ParameterizedTest
    @ValueSource(strings = {"advanced_crucible", "large_crucible", "large_advanced_crucible"})
    void aStrongFireStartOnACrucibleLightsTheForgeBelow(String kind) {
        Level level = crucibleOnForge(kind, 4);
        assertTrue(startFire(level, true).isCanceled());
        assertTrue(forge(level).isLit());
        // Four charcoal were loaded, so the forge keeps burning; up to 200 ticks are allowed for
        // its heat to reach the crucible above past 100 degrees.
        tickUntil(level, 200, () -> crucible(level, CRUCIBLE).getTemperature() > 100);
    }

    @Test
    void aWeakStartNoForgeOrAnotherBlockLeaveTheEventAlone() {
        Level level = crucibleOnForge("advanced_crucible", 4);
        assertFalse(startFire(level, false).isCanceled());
        assertFalse(forge(level).isLit());

        // Swaps the forge for fire bricks, so the crucible no longer sits on a forge.
        level.removeBlock(FORGE, false);
        level.setBlock(FORGE, TFCBlocks.FIRE_BRICKS.get().defaultBlockState(), 3);
        assertFalse(startFire(level, true).isCanceled());

        Level barrel = crucibleOnForge("advanced_crucible", 4);
        // Same forge and charcoal, but a fire barrel replaces the crucible, so only the block
        // above differs from the lit case.
        barrel.setBlock(CRUCIBLE, ModBlocks.FIRE_BARREL.get().defaultBlockState(), 3);
        assertFalse(startFire(barrel, true).isCanceled());
        assertFalse(forge(barrel).isLit());
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "advanced_crucible | Output face: None | 1200 °C, Output face: North",
            "large_crucible | '' | 1200 °C",
            "large_advanced_crucible | Output face: None | 1200 °C, Output face: North"})
    void jadeShowsTheTemperatureAboveTwoDegreesAndTheOutputFace(String kind, String cold, String hot) {
        Level level = crucibleOnForge(kind, 0);
        // With no charcoal the forge never heats, so the cold tooltip has no temperature line; the
        // plain large crucible shows no line at all and joins to an empty string.
        assertEquals(cold, lines(level));
        heat(level, CRUCIBLE, 1200, 700);
        // A copper hammer used on the north face sets the output face on kinds that have one; the
        // plain large crucible shows no face either way.
        player(level, metal(Metal.COPPER, Metal.ItemType.HAMMER, 1).getItem()).useItemOn(CRUCIBLE, Direction.NORTH);
        assertEquals(hot, lines(level));
    }

    private static String lines(Level level) {
        List<Component> tooltip = WailaClientRegistration.INSTANCE.tooltip(level, CRUCIBLE);
        // Joins each line's plain text with a comma and a space, so two lines read as "1200 °C,
        // Output face: North".
        return String.join(", ", tooltip.stream().map(Component::getString).toList());
    }
}
