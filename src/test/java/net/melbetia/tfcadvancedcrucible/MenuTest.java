/*
 * Drives the crucible menus and screens through a player who opens the crucible with a stick. It
 * checks slot counts and positions, the temperature sent as synced data, where shift-clicks move
 * molds, metal and crucible stacks, and that the client screen gets its own menu of the same class
 * over the same block entity. Screen tests open the menu through LAUNCHER, point at a spot
 * relative to the centred 176 by 221 background and read back the text drawn there. The last tests
 * measure how fast a molten mold drains with shift held, and check that pour-faster packets are
 * refused for a far position or a far player.
 */
package net.melbetia.tfcadvancedcrucible;

import java.nio.file.Path;
import java.util.List;

import net.dries007.tfc.common.container.BlockEntityContainer;
import net.dries007.tfc.util.Metal;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.network.PacketDistributor;
import net.melbetia.tfcadvancedcrucible.network.PourFasterPacket;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import static net.melbetia.tfcadvancedcrucible.Host.*;
import static org.junit.jupiter.api.Assertions.*;

class MenuTest {
    /**
     * A stick rather than a hammer, so using the top face opens the crucible's menu.
     */
    private static ServerPlayer openedBy(Level level) {
        ServerPlayer player = player(level, Items.STICK);
        player.useItemOn(CRUCIBLE, Direction.UP);
        return player;
    }

    @AfterEach
    void releaseShift() {
        // shiftDown lives on the shared Minecraft instance, so it is cleared after each test to
        // keep a held shift from leaking into the next one.
        Minecraft.getInstance().shiftDown = false;
    }

    @ParameterizedTest
    @CsvSource({"advanced_crucible, 10, 26, 82", "large_crucible, 43, 8, 7", "large_advanced_crucible, 43, 8, 7"})
    void aCrucibleMenuHasItsSlotsThenThePlayersLower(String kind, int crucibleSlots, int x, int y) {
        Level level = crucibleOnForge(kind, 0);
        // Heated to 300 for 40 ticks, so the temperature compared through synced data has actually
        // changed.
        heat(level, CRUCIBLE, 300, 40);
        AbstractContainerMenu menu = openedBy(level).containerMenu;
        // 36 is 27 main inventory slots plus 9 hotbar slots, added after the crucible's own.
        assertEquals(crucibleSlots + 36, menu.slots.size());
        assertEquals(List.of(x, y), List.of(menu.getSlot(0).x, menu.getSlot(0).y));
        // The player grid starts at y 84 + 55 = 139; 55 is how much taller the 221-high background
        // is than the usual 166.
        assertEquals(List.of(8, 84 + 55), List.of(menu.getSlot(crucibleSlots).x, menu.getSlot(crucibleSlots).y));
        // Synced data slot 0 carries the temperature cut down to an int, so 287.6 degrees would
        // sync as 287.
        assertEquals((int) crucible(level, CRUCIBLE).getTemperature(), menu.getSyncedData(0));
    }

    @Test
    void shiftClickSendsMoldsToMoldSlotsOthersToInputsAndCrucibleStacksToThePlayer() {
        Level level = crucibleOnForge("advanced_crucible", 0);
        ServerPlayer player = openedBy(level);
        AbstractContainerMenu menu = player.containerMenu;
        // Inventory slot 9 is the first main-inventory slot and follows the crucible's 10 slots as
        // menu slot 10; inventory slot 10 is menu slot 11.
        player.getInventory().setItem(9, mold());
        player.getInventory().setItem(10, metal(Metal.COPPER, Metal.ItemType.INGOT, 1));
        menu.quickMoveStack(player, 10);
        menu.quickMoveStack(player, 11);
        assertTrue(menu.getSlot(9).getItem().is(mold().getItem()));
        assertTrue(menu.getSlot(0).getItem().is(metal(Metal.COPPER, Metal.ItemType.INGOT, 1).getItem()));
        assertTrue(player.getInventory().getItem(9).isEmpty());

        // Menu slot 9 is the crucible's mold slot; shift-clicking it sends the mold back to the
        // first free main slot, inventory slot 9.
        menu.quickMoveStack(player, 9);
        assertTrue(menu.getSlot(9).getItem().isEmpty());
        assertTrue(player.getInventory().getItem(9).is(mold().getItem()));
    }

    @ParameterizedTest
    @CsvSource({"advanced_crucible, 4000", "large_crucible, 16000", "large_advanced_crucible, 16000"})
    void theScreenShowsTemperatureAndMetal(String kind, int capacity) throws Exception {
        Level level = crucibleOnForge(kind, 0);
        level.getCapability(Capabilities.FluidHandler.BLOCK, CRUCIBLE, Direction.UP).fill(new FluidStack(Metal.COPPER.getFluid(), 200), IFluidHandler.FluidAction.EXECUTE);
        heat(level, CRUCIBLE, 1200, 700);
        Screen screen = LAUNCHER.openScreen(openedBy(level));
        // The background is centred, so on a 400-wide screen the indicator's x is (400 - 176) / 2
        // + 10 = 122.
        int indicatorX = (screen.width - 176) / 2 + 10, indicatorY = (screen.height - 221) / 2 + 100;
        // The returned list is the text drawn with the pointer at that point, tooltip lines
        // included; the image is written under target/screens.
        List<String> text = LAUNCHER.saveScreenshot(screen, indicatorX, indicatorY, Path.of("target/screens", kind + ".png"));
        assertTrue(text.contains("Molten Copper"), text::toString);
        // 200 mB out of the kind's capacity: 4000 for the advanced crucible, 16000 for either
        // large one.
        assertTrue(text.contains("200 / " + capacity + " mB"), text::toString);
        assertTrue(text.contains("1200 °C"), text::toString);
    }

    @ParameterizedTest
    @ValueSource(strings = {"advanced_crucible", "large_crucible", "large_advanced_crucible"})
    void theScreenIsMadeOnTheMenuItsTypesFactoryBuiltForTheBlockEntity(String kind) {
        Level level = crucibleOnForge(kind, 0);
        heat(level, CRUCIBLE, 300, 40);
        ServerPlayer player = openedBy(level);
        AbstractContainerMenu server = player.containerMenu;
        AbstractContainerMenu client = ((MenuAccess<?>) LAUNCHER.openScreen(player)).getMenu();
        // The client menu must be a separate object of the same class that points at the same
        // block entity as the server menu.
        assertNotSame(server, client);
        assertSame(server.getClass(), client.getClass());
        assertSame(crucible(level, CRUCIBLE), ((BlockEntityContainer<?>) client).getBlockEntity());
        assertEquals(server.slots.size(), client.slots.size());
        assertEquals(server.getSyncedData(0), client.getSyncedData(0));
    }

    @Test
    void aColdCrucibleScreenDrawsItsTitleAndNoHeatTooltip() throws Exception {
        Screen screen = LAUNCHER.openScreen(openedBy(crucibleOnForge("advanced_crucible", 0)));
        List<String> text = LAUNCHER.saveScreenshot(screen, (screen.width - 176) / 2 + 10, (screen.height - 221) / 2 + 100, Path.of("target/screens/cold.png"));
        // Cold and empty, the screen draws only its two labels and shows no temperature tooltip
        // under the pointer.
        assertEquals(List.of("Advanced Crucible", "Inventory"), text);
    }

    /** The crucible's metal after 8 ticks of a molten mold in slot 1, with the pointer held over it while shift is down or up. */
    private static int drainedWithShift(boolean shift) throws Exception {
        Level level = crucibleOnForge("advanced_crucible", 0);
        heat(level, CRUCIBLE, 1200, 700);
        items(level, CRUCIBLE, Direction.UP).insertItem(1, CrucibleTest.moltenCopperMold(), false);
        Screen screen = LAUNCHER.openScreen(openedBy(level));
        LAUNCHER.saveScreenshot(screen, (screen.width - 176) / 2 + 48, (screen.height - 221) / 2 + 86, Path.of("target/screens/pour.png"));
        // Shift is set before the single screen tick, so that tick sees the key in the wanted
        // state.
        Minecraft.getInstance().shiftDown = shift;
        screen.tick();
        heat(level, CRUCIBLE, 1200, 8);
        // The alloy amount is how many mB left the mold over those 8 ticks.
        return crucible(level, CRUCIBLE).getAlloy().getAmount();
    }

    @Test
    void shiftOverAMoltenMoldPoursItFaster() throws Exception {
        // Over 8 ticks the mold gives 2 mB without shift and 8 mB with it, four times the rate.
        assertEquals(2, drainedWithShift(false));
        assertEquals(8, drainedWithShift(true));
    }

    @Test
    void pourFasterIsRefusedForAnUnloadedPositionOrAFarPlayer() {
        Level level = crucibleOnForge("advanced_crucible", 0);
        heat(level, CRUCIBLE, 1200, 700);
        items(level, CRUCIBLE, Direction.UP).insertItem(1, CrucibleTest.moltenCopperMold(), false);
        ServerPlayer player = player(level, Items.STICK);
        Minecraft.getInstance().player = player;
        // (1000, 1, 1000) is far outside the level that was built, so this request must be
        // dropped.
        PacketDistributor.sendToServer(new PourFasterPacket(new BlockPos(1000, 1, 1000), 1));
        // At y 20 the player is 19 blocks above the crucible's row, too far for the second request
        // to be honoured.
        player.moveTo(0.5, 20, 0.5);
        PacketDistributor.sendToServer(new PourFasterPacket(CRUCIBLE, 1));
        heat(level, CRUCIBLE, 1200, 8);
        // Still 2 mB, the rate without shift, so neither request took effect.
        assertEquals(2, crucible(level, CRUCIBLE).getAlloy().getAmount());
    }
}
