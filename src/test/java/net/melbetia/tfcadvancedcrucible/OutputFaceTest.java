/*
 * Covers the output face of the advanced crucibles and the fire barrel that is placed north of the
 * crucible. A hammer used on a face sets it, and a second use clears it. With a face set, an item
 * fired in the crucible is pushed into the item handler on that side; with no face, no handler
 * there, or no room in it, the item stays in slot 0. The barrel must also keep its items through a
 * level save and load, open a 27-slot chest menu, and drop its contents when broken.
 */
package net.melbetia.tfcadvancedcrucible;

import java.util.List;

import net.dries007.tfc.util.Metal;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.IItemHandler;
import net.melbetia.tfcadvancedcrucible.common.block.entity.AdvancedCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeAdvancedCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.container.AdvancedCrucibleContainer;
import net.melbetia.tfcadvancedcrucible.common.container.LargeAdvancedCrucibleContainer;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;
import net.melbetia.tfcadvancedcrucible.common.registry.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import static net.melbetia.tfcadvancedcrucible.Host.*;
import static org.junit.jupiter.api.Assertions.*;

class OutputFaceTest {
    /**
     * North of the crucible, so an output face of NORTH points into this barrel, whose south side
     * faces back.
     */
    private static final BlockPos BARREL = CRUCIBLE.relative(Direction.NORTH);

    private static Level withBarrel(String kind) {
        Level level = crucibleOnForge(kind, 0);
        level.setBlock(BARREL, ModBlocks.FIRE_BARREL.get().defaultBlockState(), 3);
        return level;
    }

    private static ItemStack fireUnfiredLargeCrucible(Level level) {
        // The side-less handler is taken before firing and read afterwards, so slot 0 is read no
        // matter which sides may insert.
        IItemHandler all = items(level, CRUCIBLE, null);
        insert(items(level, CRUCIBLE, Direction.UP), new ItemStack(ModItems.UNFIRED_LARGE_CRUCIBLE.get()));
        // Holding 1500 degrees for 900 ticks turns the unfired item into a large crucible item in
        // slot 0; what remains there is returned, empty if it was pushed out.
        heat(level, CRUCIBLE, 1500, 900);
        return all.getStackInSlot(0);
    }

    @ParameterizedTest
    @ValueSource(strings = {"advanced_crucible", "large_advanced_crucible"})
    void aHammerSetsTheOutputFaceAndFiredResultsGoIntoTheBarrel(String kind) {
        Level level = withBarrel(kind);
        ServerPlayer player = player(level, metal(Metal.COPPER, Metal.ItemType.HAMMER, 1).getItem());
        player.useItemOn(CRUCIBLE, Direction.NORTH);
        // The hammer sets the face instead of opening the menu, so no container is open.
        assertNull(player.containerMenu);

        assertTrue(fireUnfiredLargeCrucible(level).isEmpty());
        // The fired result landed in the barrel's slot 0, read through its south side.
        assertEquals(ModBlocks.LARGE_CRUCIBLE.get().asItem(), items(level, BARREL, Direction.SOUTH).getStackInSlot(0).getItem());

        // Hammering the same face again clears it, so the next fired item stays in slot 0.
        player.useItemOn(CRUCIBLE, Direction.NORTH);
        assertFalse(fireUnfiredLargeCrucible(level).isEmpty());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        // With a stick the same click opens the menu of whichever advanced class matches the kind.
        player.useItemOn(CRUCIBLE, Direction.NORTH);
        assertTrue(player.containerMenu instanceof AdvancedCrucibleContainer || player.containerMenu instanceof LargeAdvancedCrucibleContainer);
    }

    @Test
    void resultsStayInTheirSlotWithoutAFaceAHandlerOrRoom() {
        Level level = withBarrel("advanced_crucible");
        AdvancedCrucibleBlockEntity crucible = (AdvancedCrucibleBlockEntity) crucible(level, CRUCIBLE);
        // No face was ever set, so the result stays.
        assertEquals(ModBlocks.LARGE_CRUCIBLE.get().asItem(), fireUnfiredLargeCrucible(level).getItem());

        level = withBarrel("advanced_crucible");
        ((AdvancedCrucibleBlockEntity) crucible(level, CRUCIBLE)).setOutputFace(Direction.EAST);
        // East of the crucible there is no block, so there is no handler to take the result.
        assertEquals(ModBlocks.LARGE_CRUCIBLE.get().asItem(), fireUnfiredLargeCrucible(level).getItem());

        level = withBarrel("large_advanced_crucible");
        ((LargeAdvancedCrucibleBlockEntity) crucible(level, CRUCIBLE)).setOutputFace(Direction.NORTH);
        IItemHandler barrel = items(level, BARREL, Direction.SOUTH);
        // Every barrel slot gets 64 sticks, which leaves no room for the result.
        for (int slot = 0; slot < barrel.getSlots(); slot++) barrel.insertItem(slot, new ItemStack(Items.STICK, 64), false);
        assertEquals(ModBlocks.LARGE_CRUCIBLE.get().asItem(), fireUnfiredLargeCrucible(level).getItem());
        assertNull(crucible.getOutputFace());
    }

    @Test
    void theBarrelKeepsItsItemsThroughASaveAndItsMenuMovesThem() {
        Level level = withBarrel("advanced_crucible");
        // Sticks go into slot 4 through the barrel's top side before the level is saved.
        items(level, BARREL, Direction.UP).insertItem(4, new ItemStack(Items.STICK, 5), false);
        CompoundTag saved = level.save();

        // Everything after this works on the reloaded level only.
        Level loaded = Level.load(saved);
        ServerPlayer player = player(loaded, Items.STICK);
        player.useItemOn(BARREL, Direction.UP);
        ChestMenu menu = assertInstanceOf(ChestMenu.class, player.containerMenu);
        // 27 barrel slots followed by the player's 36.
        assertEquals(27 + 36, menu.slots.size());
        assertEquals(new ItemStack(Items.STICK, 5), menu.getSlot(4).getItem());
        // Shift-clicking menu slot 4 moves the sticks to the player and empties the barrel's slot
        // 4.
        menu.quickMoveStack(player, 4);
        assertTrue(items(loaded, BARREL, Direction.UP).getStackInSlot(4).isEmpty());
    }

    @Test
    void aBrokenBarrelDropsItselfAndEveryStackItHeld() {
        Level level = withBarrel("advanced_crucible");
        IItemHandler barrel = items(level, BARREL, Direction.UP);
        barrel.insertItem(0, new ItemStack(Items.STICK, 5), false);
        barrel.insertItem(26, metal(Metal.COPPER, Metal.ItemType.INGOT, 2), false);
        // The barrel item drops first, then each held stack in slot order, from slot 0 to the last
        // slot, 26.
        assertEquals(List.of(new ItemStack(ModBlocks.FIRE_BARREL.get().asItem()), new ItemStack(Items.STICK, 5), metal(Metal.COPPER, Metal.ItemType.INGOT, 2)),
                level.destroyBlock(BARREL));
    }
}
