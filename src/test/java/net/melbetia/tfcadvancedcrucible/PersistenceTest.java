/*
 * Checks what a crucible keeps across config changes, saves and breaking. The common config file
 * is rewritten in place to change the advanced crucible's tank capacity, and it is always restored
 * afterwards. A crucible's output face, alloy, items and temperature must survive a level save and
 * load. A broken crucible must drop as a single item that restores its items, metal and
 * temperature when placed elsewhere. A crucible left unticked while the calendar moves on must
 * apply all the cooling it missed on its next tick.
 */
package net.melbetia.tfcadvancedcrucible;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.util.Metal;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.melbetia.tfcadvancedcrucible.common.block.entity.AbstractCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.block.entity.AdvancedCrucibleBlockEntity;
import org.junit.jupiter.api.Test;

import static net.melbetia.tfcadvancedcrucible.Host.*;
import static org.junit.jupiter.api.Assertions.*;

class PersistenceTest {
    private static final IFluidHandler.FluidAction EXECUTE = IFluidHandler.FluidAction.EXECUTE;

    /**
     * Returns the mB the crucible accepted, filled as copper through the top.
     */
    private static int fill(Level level, int amount) {
        return level.getCapability(Capabilities.FluidHandler.BLOCK, CRUCIBLE, Direction.UP).fill(new FluidStack(Metal.COPPER.getFluid(), amount), EXECUTE);
    }

    @Test
    void theConfigFileSetsTheTankCapacityOnLoadAndReload() throws Exception {
        Path file = LAUNCHER.configFile(ModConfig.Type.COMMON);
        String defaults = Files.readString(file);
        try {
            // Relies on the file holding exactly that default line; without it, replace changes
            // nothing and the first assertion fails.
            Files.writeString(file, defaults.replace("advancedCrucibleCapacity = 4000", "advancedCrucibleCapacity = 1000"));
            LAUNCHER.loadConfigs(false);
            // The crucible is built after the first load, so its tank starts with the 1000 limit.
            Level level = crucibleOnForge("advanced_crucible", 0);
            assertEquals(1000, fill(level, 1500));
            assertEquals(0, fill(level, 1));
            Files.writeString(file, defaults.replace("advancedCrucibleCapacity = 4000", "advancedCrucibleCapacity = 2000"));
            LAUNCHER.loadConfigs(true);
            // After the reload to 2000, the full 1000 mB tank takes another 1000 of the 1500
            // offered, so the reload reached an existing crucible.
            assertEquals(1000, fill(level, 1500));
        } finally {
            // Restored even when an assertion fails, because MenuTest expects the default 4000 mB.
            Files.writeString(file, defaults);
            LAUNCHER.loadConfigs(true);
        }
    }

    @Test
    void aCrucibleIsSavedAndLoadedWithAllItHolds() {
        Level level = crucibleOnForge("advanced_crucible", 0);
        items(level, CRUCIBLE, Direction.NORTH).insertItem(9, mold(), false);
        // 180 mB of copper plus the 20 mB of tin below make 200 mB, which the assertion later
        // expects as bronze.
        fill(level, 180);
        level.getCapability(Capabilities.FluidHandler.BLOCK, CRUCIBLE, Direction.UP).fill(new FluidStack(Metal.TIN.getFluid(), 20), EXECUTE);
        heat(level, CRUCIBLE, 600, 200);
        ((AdvancedCrucibleBlockEntity) crucible(level, CRUCIBLE)).setOutputFace(Direction.EAST);

        Level loaded = Level.load(level.save());
        AdvancedCrucibleBlockEntity copy = (AdvancedCrucibleBlockEntity) crucible(loaded, CRUCIBLE);
        assertEquals(Direction.EAST, copy.getOutputFace());
        assertEquals(new FluidStack(Metal.BRONZE.getFluid(), 200).toString(), copy.getAlloyResult().toString());
        assertTrue(items(loaded, CRUCIBLE, null).getStackInSlot(9).is(mold().getItem()));
        // Read from the original level, so the loaded copy is compared with the value from before
        // saving.
        float temperature = crucible(level, CRUCIBLE).getTemperature();
        assertEquals(temperature, copy.getTemperature());
        loaded.tick();
        // No heat call follows the load, so the one-step rise can only come from heating state
        // that was saved.
        assertEquals(temperature + HeatCapability.TEMPERATURE_STEP, copy.getTemperature());
    }

    @Test
    void aBrokenCrucibleDropsItsContentsAndPlacingItRestoresThem() {
        Level level = crucibleOnForge("large_crucible", 0);
        // The two tin ingots may land in slot 0, slot 1 or both, hence the summed count below.
        insert(items(level, CRUCIBLE, Direction.UP), metal(Metal.TIN, Metal.ItemType.INGOT, 2));
        fill(level, 100);
        // 150 degrees for 100 ticks warms the crucible while the ingots remain items, as the count
        // of 2 below shows.
        heat(level, CRUCIBLE, 150, 100);
        float temperature = crucible(level, CRUCIBLE).getTemperature();

        List<ItemStack> drops = level.destroyBlock(CRUCIBLE);
        // The crucible drops as a single item that carries its contents; nothing else falls out.
        assertEquals(1, drops.size());
        // Placing the dropped item at another spot must rebuild the crucible with everything it
        // held.
        BlockPos elsewhere = new BlockPos(8, 1, 8);
        ((BlockItem) drops.get(0).getItem()).place(level, elsewhere, drops.get(0));
        AbstractCrucibleBlockEntity<?> placed = crucible(level, elsewhere);
        IItemHandler placedItems = items(level, elsewhere, null);
        assertEquals(2, placedItems.getStackInSlot(0).getCount() + placedItems.getStackInSlot(1).getCount());
        assertEquals(new FluidStack(Metal.COPPER.getFluid(), 100).toString(), placed.getAlloyResult().toString());
        assertEquals(temperature, placed.getTemperature());
    }

    @Test
    void aCrucibleLeftUntickedCatchesUpItsCooling() {
        Level level = crucibleOnForge("advanced_crucible", 0);
        // Held toward a 5000 target for 2400 ticks to build up a lot of heat.
        heat(level, CRUCIBLE, 5000, 2400);
        float hot = crucible(level, CRUCIBLE).getTemperature();
        // The calendar jumps 2000 ticks while the level does not tick, so this one tick must make
        // up for all of them.
        Calendars.SERVER.advance(2000);
        level.tick();
        // The heat target first decays from 5000 toward 0 over the 2000 ticks, and the temperature
        // then moves toward that decayed target over the same span.
        float expected = HeatCapability.adjustTempTowards(hot, HeatCapability.adjustTempTowards(5000, 0, 2000), 2000);
        assertEquals(expected, crucible(level, CRUCIBLE).getTemperature());
        // The catch-up must remove more than 3000 degrees.
        assertTrue(expected < hot - 3000);
    }
}
