/*
 * Exercises crucibles in a test world set up by Host helpers, with a forge at FORGE and the
 * crucible on it at CRUCIBLE. Checks go through the same item and fluid capabilities that hoppers
 * and pipes use. Each test places a fresh crucible and feeds items or fluid from a chosen face. It
 * heats the crucible by lighting the forge or with the heat helper, ticks the level, and reads the
 * block entity's alloy and temperature. moltenCopperMold builds a filled, hot mold for the
 * drain-back test.
 */
package net.melbetia.tfcadvancedcrucible;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.util.Metal;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.melbetia.tfcadvancedcrucible.common.block.entity.AbstractCrucibleBlockEntity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import static net.melbetia.tfcadvancedcrucible.Host.*;
import static org.junit.jupiter.api.Assertions.*;

class CrucibleTest {
    private static final IFluidHandler.FluidAction EXECUTE = IFluidHandler.FluidAction.EXECUTE;

    /**
     * Runs once for each of the three crucible kinds.
     */
    @ParameterizedTest
    @ValueSource(strings = {"advanced_crucible", "large_crucible", "large_advanced_crucible"})
    void meltsTwoIngotsAndPoursThemIntoMolds(String kind) {
        Level level = crucibleOnForge(kind, 8);
        assertTrue(forge(level).light(level.getBlockState(FORGE)));
        IItemHandler top = items(level, CRUCIBLE, Direction.UP), side = items(level, CRUCIBLE, Direction.NORTH);
        // An empty remainder means both ingots were taken.
        assertTrue(insert(top, metal(Metal.COPPER, Metal.ItemType.INGOT, 2)).isEmpty());
        // Ten slots means the advanced crucible, whose only mold slot is 9. The large kinds take
        // molds from slot 27 on.
        int firstMold = top.getSlots() == 10 ? 9 : 27;
        // Math.min stops at the last slot. The advanced crucible gets one mold; the large ones get
        // two, in slots 27 and 28.
        for (int slot = firstMold; slot < Math.min(firstMold + 2, top.getSlots()); slot++) side.insertItem(slot, mold(), false);

        List<ItemStack> filled = new ArrayList<>();
        // Allows up to 3000 ticks for heating, melting and pouring. The loop stops early once two
        // full molds have been taken.
        for (int tick = 0; tick < 3000 && filled.size() < 2; tick++) {
            level.tick();
            for (int slot = firstMold; slot < side.getSlots(); slot++) {
                // A mold counts as full at 100 mB. Two ingots end as two full molds and an empty
                // crucible, so each ingot gives 100 mB.
                if (moldFluid(side.getStackInSlot(slot)).getAmount() == 100) {
                    filled.add(side.extractItem(slot, 1, false));
                    // The advanced crucible has a single mold slot, so after the first fill a
                    // fresh mold goes in to take the second 100 mB.
                    if (filled.size() == 1 && firstMold == 9) side.insertItem(slot, mold(), false);
                }
            }
        }
        assertEquals(2, filled.size());
        for (ItemStack mold : filled) assertEquals(Metal.COPPER.getFluid(), moldFluid(mold).getFluid());
        // All 200 mB left the tank.
        assertEquals(0, crucible(level, CRUCIBLE).getAlloy().getAmount());
    }

    @Test
    void copperAndTinMakeBronzeAndAnItemWithoutRecipeOnlyHeats() {
        Level level = crucibleOnForge("large_crucible", 8);
        forge(level).light(level.getBlockState(FORGE));
        IItemHandler top = items(level, CRUCIBLE, Direction.UP);
        insert(top, metal(Metal.COPPER, Metal.ItemType.INGOT, 9));
        insert(top, metal(Metal.TIN, Metal.ItemType.INGOT, 1));
        insert(top, mold());
        AbstractCrucibleBlockEntity<?> crucible = crucible(level, CRUCIBLE);
        // Ten ingots melt to 1000 mB: 900 mB copper and 100 mB tin, which is 90% copper. The wait
        // ends when all of it is liquid.
        tickUntil(level, 3000, () -> crucible.getAlloy().getAmount() == 1000);

        // That 90/10 ratio resolves to bronze.
        assertEquals(Metal.BRONZE.getFluid(), crucible.getAlloyResult().getFluid());
        ItemStack mold = top.getStackInSlot(10);
        // The mold sits in input slot 10. It heats past 1000 °C along with the ingots but receives
        // no metal.
        assertTrue(HeatCapability.get(mold).getTemperature() > 1000);
        assertTrue(moldFluid(mold).isEmpty());
    }

    @Test
    void aFullTankTakesNoMoreAndOnlyMetalsWithHeatEnter() {
        // The forge is left unlit here.
        Level level = crucibleOnForge("advanced_crucible", 0);
        IFluidHandler top = level.getCapability(Capabilities.FluidHandler.BLOCK, CRUCIBLE, Direction.UP);
        // The advanced crucible holds 4000 mB, so only 4000 of a 5000 mB offer is taken.
        assertEquals(4000, top.fill(new FluidStack(Metal.COPPER.getFluid(), 5000), EXECUTE));
        // Once the tank is full, even 1 mB is refused.
        assertEquals(0, top.fill(new FluidStack(Metal.COPPER.getFluid(), 1), EXECUTE));
        // A cold large crucible takes no steel at all, while the cold advanced crucible above took
        // copper.
        assertEquals(0, crucibleOnForge("large_crucible", 0).getCapability(Capabilities.FluidHandler.BLOCK, CRUCIBLE, Direction.UP)
                .fill(new FluidStack(Metal.STEEL.getFluid(), 100), EXECUTE));
    }

    @Test
    void facesLimitHoppersAndPipes() {
        // Slot 0 is an input and slot 27 a mold slot; each assertion below pairs one face with one
        // of them.
        Level level = crucibleOnForge("large_advanced_crucible", 0);
        IItemHandler top = items(level, CRUCIBLE, Direction.UP), side = items(level, CRUCIBLE, Direction.EAST);
        ItemStack ingot = metal(Metal.COPPER, Metal.ItemType.INGOT, 1);
        // A side cannot insert into an input slot.
        assertFalse(side.insertItem(0, ingot, false).isEmpty());
        // The top cannot insert into a mold slot.
        assertFalse(top.insertItem(27, mold(), false).isEmpty());
        assertTrue(top.insertItem(0, ingot, false).isEmpty());
        // The ingot the top put in cannot be pulled out through a side.
        assertTrue(side.extractItem(0, 1, false).isEmpty());
        // Sides both insert and extract molds.
        assertTrue(side.insertItem(27, mold(), false).isEmpty());
        assertFalse(side.extractItem(27, 1, false).isEmpty());
        // The bottom face exposes no item handler.
        assertNull(items(level, CRUCIBLE, Direction.DOWN));
        // A stick is refused even in the empty input slot 1.
        assertFalse(top.insertItem(1, new ItemStack(Items.STICK), false).isEmpty());

        IFluidHandler topFluid = level.getCapability(Capabilities.FluidHandler.BLOCK, CRUCIBLE, Direction.UP);
        IFluidHandler sideFluid = level.getCapability(Capabilities.FluidHandler.BLOCK, CRUCIBLE, Direction.EAST);
        // For fluids, only the top fills and it cannot drain, leaving draining to the sides.
        assertEquals(0, sideFluid.fill(new FluidStack(Metal.COPPER.getFluid(), 10), EXECUTE));
        assertEquals(10, topFluid.fill(new FluidStack(Metal.COPPER.getFluid(), 10), EXECUTE));
        assertTrue(topFluid.drain(10, EXECUTE).isEmpty());
    }

    @Test
    void metalDrainsOnlyWhenMoltenAndTheCrucibleCoolsOffHeat() {
        Level level = crucibleOnForge("advanced_crucible", 0);
        IFluidHandler side = level.getCapability(Capabilities.FluidHandler.BLOCK, CRUCIBLE, Direction.NORTH);
        level.getCapability(Capabilities.FluidHandler.BLOCK, CRUCIBLE, Direction.UP).fill(new FluidStack(Metal.COPPER.getFluid(), 100), EXECUTE);
        // After heat with 1000, the copper is not yet molten and a side drain gives nothing.
        heat(level, CRUCIBLE, 1000, 600);
        assertTrue(side.drain(1, EXECUTE).isEmpty());
        heat(level, CRUCIBLE, 1200, 200);
        // After heat with 1200, a 1 mB drain succeeds.
        assertEquals(1, side.drain(1, EXECUTE).getAmount());

        float hot = crucible(level, CRUCIBLE).getTemperature();
        // With the forge unlit, 100 ticks cool the crucible by more than 100 degrees.
        for (int tick = 0; tick < 100; tick++) level.tick();
        assertTrue(crucible(level, CRUCIBLE).getTemperature() < hot - 100);
    }

    @Test
    void aMoltenMoldInAnInputSlotDrainsBackAtThePouringRate() {
        Level level = crucibleOnForge("large_crucible", 0);
        heat(level, CRUCIBLE, 1200, 700);
        ItemStack mold = moltenCopperMold();
        // The mold goes in through the top, into an input slot.
        insert(items(level, CRUCIBLE, Direction.UP), mold);
        heat(level, CRUCIBLE, 1200, 40);
        // About 10 mB, give or take 1, flowed back into the tank during that heating.
        assertEquals(10, crucible(level, CRUCIBLE).getAlloy().getAmount(), 1);
        // Tank plus mold still total 100 mB, so no metal is lost. The null-side handler reads the
        // mold from slot 0.
        assertEquals(100, crucible(level, CRUCIBLE).getAlloy().getAmount() + moldFluid(items(level, CRUCIBLE, null).getStackInSlot(0)).getAmount());
    }

    /** An ingot mold holding 100 mB of copper at 1200 °C. */
    static ItemStack moltenCopperMold() {
        ItemStack mold = mold();
        // The item fluid capability fills the empty mold. No side applies, so the context is null.
        Capabilities.FluidHandler.ITEM.getCapability(mold, null).fill(new FluidStack(Metal.COPPER.getFluid(), 100), EXECUTE);
        // The temperature is set directly, so no ticking is needed.
        HeatCapability.get(mold).setTemperature(1200);
        return mold;
    }
}
