/*
 * Runs a 43-slot crucible block entity. Its 27 heat slots melt heatable items into a shared molten
 * alloy and drain molten molds back into it, and its 16 mold slots are filled from that alloy. On
 * each server tick, serverTick moves the crucible temperature toward a decaying target, heats
 * items, completes heating recipes read from a per-slot cache, and pours into molds. When an
 * output face is set, finished items are pushed into the block on that face; otherwise they stay
 * in their slot. The face is saved in NBT as a lowercase direction name or "none".
 */
package net.melbetia.tfcadvancedcrucible.common.block.entity;

import java.util.Locale;

import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.dries007.tfc.common.capabilities.PartialItemHandler;
import net.dries007.tfc.common.component.fluid.FluidContainerInfo;
import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.component.heat.IHeat;
import net.dries007.tfc.common.component.mold.IMold;
import net.dries007.tfc.common.fluids.FluidHelpers;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.config.TFCConfig;
import net.dries007.tfc.util.FluidAlloy;
import net.dries007.tfc.util.Helpers;
import net.dries007.tfc.util.data.FluidHeat;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.melbetia.tfcadvancedcrucible.Config;
import net.melbetia.tfcadvancedcrucible.common.container.LargeAdvancedCrucibleContainer;
import net.melbetia.tfcadvancedcrucible.common.registry.BlockEntities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LargeAdvancedCrucibleBlockEntity extends AbstractCrucibleBlockEntity<LargeAdvancedCrucibleBlockEntity.CrucibleInventory> {
    /**
     * Slots 0-26 are heat slots and 27-42 are mold slots. The hard-coded index lists in the
     * constructor must be kept in step with these constants if the counts change.
     */
    public static final int HEAT_SLOTS = 27;
    public static final int MOLD_SLOTS = 16;
    public static final int SLOTS = HEAT_SLOTS + MOLD_SLOTS;
    public static final int HEAT_SLOT_START = 0;
    public static final int HEAT_SLOT_END = HEAT_SLOT_START + HEAT_SLOTS - 1;
    public static final int MOLD_SLOT_START = HEAT_SLOT_END + 1;
    public static final int MOLD_SLOT_END = MOLD_SLOT_START + MOLD_SLOTS - 1;
    /**
     * Holds the heating recipe for each heat slot, indexed by slot number, or null when the stack
     * has no recipe. updateCaches refills the whole array when needsRecipeUpdate is set, and
     * setAndUpdateSlots refreshes one entry at a time.
     */
    private final HeatingRecipe[] cachedRecipes = new HeatingRecipe[HEAT_SLOTS];
    @Nullable
    private Direction outputFace = null;

    public LargeAdvancedCrucibleBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntities.LARGE_ADVANCED_CRUCIBLE.get(), pos, state, CrucibleInventory::new);

        // From above, automation may only insert, and only into the heat slots. From the four
        // horizontal sides, items may be inserted into and extracted from the mold slots only.
        sidedInventory
                .on(new PartialItemHandler(inventory).insert(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26), Direction.UP)
                .on(new PartialItemHandler(inventory).insert(27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42).extract(27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42), Direction.Plane.HORIZONTAL);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, LargeAdvancedCrucibleBlockEntity crucible) {
        crucible.checkForLastTickSync();
        crucible.checkForCalendarUpdate();

        if (crucible.needsRecipeUpdate) {
            crucible.needsRecipeUpdate = false;
            crucible.updateCaches();
        }

        // Ambient cooling
        if (crucible.temperature != crucible.targetTemperature) {
            // The crucible temperature only follows the target. The target itself is held while
            // targetTemperatureStabilityTicks counts down.
            crucible.temperature = HeatCapability.adjustTempTowards(crucible.temperature, crucible.targetTemperature);
        }

        // Target temperature 'decay'
        if (crucible.targetTemperatureStabilityTicks > 0) {
            crucible.targetTemperatureStabilityTicks--;
        }
        // Once the countdown reaches 0, the target slides toward 0, so the crucible cools unless
        // the target keeps being renewed.
        if (crucible.targetTemperature > 0 && crucible.targetTemperatureStabilityTicks == 0) {
            crucible.targetTemperature = HeatCapability.adjustTempTowards(crucible.targetTemperature, 0);
        }

        // Allow draining molds into the crucible once every few ticks
        boolean canFill = crucible.lastFillTicks <= 0;
        // canFill is read once before the loop. In a tick where filling is allowed, every molten
        // mold in the heat slots may give one unit, and lastFillTicks ends at the rate chosen by
        // the last slot that gave.
        for (int i = HEAT_SLOT_START; i <= HEAT_SLOT_END; i++) {
            ItemStack inputStack = crucible.inventory.getStackInSlot(i);
            if (!inputStack.isEmpty()) {
                // Can cook the item
                final IHeat inputHeat = HeatCapability.get(inputStack);
                if (inputHeat != null) {
                    // The heating rate grows with crucible temperature: at 1000 it is 2.0 + 1000 ×
                    // 0.0025 = 4.5.
                    HeatCapability.addTemp(inputHeat, crucible.temperature,
                            2.0f + crucible.temperature * 0.0025f);

                    // Check cache
                    final HeatingRecipe recipe = crucible.cachedRecipes[i];

                    // A slot with no cached recipe is only heated. A recipe fires once the item's
                    // own temperature is valid for it.
                    if (recipe != null && recipe.isValidTemperature(inputHeat.getTemperature())) {
                        // Item is heat-able, and at this point is hot enough to perform the recipe
                        final ItemStack outputItem = recipe.assembleItem(inputStack);
                        final FluidStack outputFluid = recipe.assembleFluid(inputStack);
                        FoodCapability.applyTrait(outputItem, FoodTraits.BURNT_TO_A_CRISP);
                        // The result item goes to the neighbour or back into slot i, and the fluid
                        // result is added to the crucible alloy.
                        crucible.tryPushOutputItem(level, pos, outputItem, i);
                        crucible.inventory.fill(outputFluid, IFluidHandler.FluidAction.EXECUTE);
                        crucible.markForSync();
                    }
                }
            }
            if (canFill) {
                // Drain molten molds into the crucible
                final ItemStack drainStack = crucible.inventory.getStackInSlot(i);
                final IMold mold = IMold.get(drainStack);
                if (mold != null && mold.isMolten()) {
                    // The pour delay is set only when the one-unit transfer succeeds, so a failed
                    // transfer does not start a countdown.
                    if (FluidHelpers.transferExact(mold, crucible.inventory, 1)) {
                        // The slot marked for fast pouring uses the faster rate while
                        // fastPourTicks is at or above 0, and it spends one of those ticks per
                        // unit moved.
                        if (crucible.fastPourTicks >= 0 && crucible.fastPourSlot == i) {
                            crucible.fastPourTicks--;
                            crucible.lastFillTicks = TFCConfig.SERVER.crucibleFastPouringRate.get();
                        } else {
                            crucible.lastFillTicks = TFCConfig.SERVER.cruciblePouringRate.get();
                        }
                        crucible.markForSync();
                    }
                }
            }
        }

        // The decrement runs after the loop. So a rate of 5 set this tick drops to 4 at once and
        // reaches 0 four ticks later, and the next unit moves on the fifth tick from now.
        if (crucible.lastFillTicks > 0) {
            // Can't continue filling, ticks until next remaining
            crucible.lastFillTicks--;
        }

        if (crucible.inventory.isMolten()) {
            // Pour one unit into each mold slot that accepts it
            for (int i = MOLD_SLOT_START; i <= MOLD_SLOT_END; i++) {
                // The drain is simulated first so that a unit is only removed after a mold has
                // taken it. An empty result means the alloy has run out, and the remaining mold
                // slots are skipped.
                FluidStack outputDrop = crucible.inventory.drain(1, IFluidHandler.FluidAction.SIMULATE);
                if (outputDrop.isEmpty()) {
                    break;
                }
                // Each mold slot receives at most one unit per tick, so up to 16 units can leave
                // in a single tick.
                FluidStack outputRemainder = Helpers.mergeOutputFluidIntoSlot(crucible.inventory, outputDrop, crucible.temperature, i);
                if (outputRemainder.isEmpty()) {
                    crucible.inventory.drain(1, IFluidHandler.FluidAction.EXECUTE);
                }
            }
            // Sync is flagged on every molten tick, even when no mold accepted fluid.
            crucible.markForSync();
        }
    }

    private void updateCaches() {
        for (int i = HEAT_SLOT_START; i <= HEAT_SLOT_END; i++) {
            cachedRecipes[i] = HeatingRecipe.getRecipe(inventory.getStackInSlot(i));
        }
    }

    /**
     * Places a finished item. With an output face set and a neighbouring block entity exposing an
     * item handler, the item is offered to the handler's slots in order, and only the leftover
     * (possibly empty) returns to the source slot. Otherwise, including an empty result, the
     * result replaces the slot contents. For example, 3 items offered to a handler whose first two
     * slots take 2 and 1 leave the source slot empty.
     */
    private void tryPushOutputItem(Level level, BlockPos pos, ItemStack outputItem, int slot) {
        if (!outputItem.isEmpty() && outputFace != null) {
            BlockPos targetPos = pos.relative(outputFace);
            BlockEntity blockEntity =  level.getBlockEntity(targetPos);
            if (null != blockEntity) {
                // The handler is queried on the neighbour's side that touches this crucible, which
                // is the opposite of outputFace.
                IItemHandler targetItemHandler = level.getCapability(Capabilities.ItemHandler.BLOCK, targetPos, outputFace.getOpposite());
                if (null != targetItemHandler) {
                    ItemStack remain = outputItem.copy();
                    for (int i = 0; i < targetItemHandler.getSlots() && !remain.isEmpty(); i++){
                        remain = targetItemHandler.insertItem(i, remain, false);
                    }
                    inventory.setStackInSlot(slot, remain);
                    return;
                }
            }
        }
        inventory.setStackInSlot(slot, outputItem);
    }

    @Override
    public FluidAlloy getAlloy() {
        return inventory.alloy;
    }

    @Override
    public FluidContainerInfo containerInfo() {
        return CrucibleInventory.INFO;
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        // Non-heatable items are rejected everywhere. Heat slots take any heatable item, while
        // mold slots also need the item to possibly carry an item fluid handler.
        if (HeatCapability.has(stack)) {
            if (slot >= HEAT_SLOT_START && slot <= HEAT_SLOT_END) return true;
            return Helpers.mightHaveCapability(stack, Capabilities.FluidHandler.ITEM);
        }
        return false;
    }

    @Override
    @Nullable
    public AbstractContainerMenu createMenu(int containerId, @NotNull Inventory playerInventory, @NotNull Player player) {
        return LargeAdvancedCrucibleContainer.create(this, player.getInventory(), containerId);
    }


    @Nullable
    public Direction parseDirectionOrNull(@Nullable String value) {
        if (value == null) {
            return null;
        }

        return Direction.byName(value.toLowerCase(Locale.ROOT));
    }

    /**
     * Direction.toString gives the lowercase name, which parseDirectionOrNull reads back, so the
     * face survives a save and load.
     */
    public String parseOutputFaceToString() {
        if (outputFace != null) {
            return outputFace.toString();
        } else {
            return "none";
        }
    }

    @Override
    public void loadAdditional(CompoundTag nbt, HolderLookup.@NotNull Provider provider) {
        // The output face is read from its own key before the base class loads the rest of the
        // state.
        this.outputFace = parseDirectionOrNull(nbt.getString("outputFace"));
        super.loadAdditional(nbt, provider);
    }

    @Override
    public void saveAdditional(CompoundTag nbt, HolderLookup.@NotNull Provider provider) {
        nbt.putString("outputFace", parseOutputFaceToString());
        super.saveAdditional(nbt, provider);
    }

    @Override
    public void setAndUpdateSlots(int slot) {
        super.setAndUpdateSlots(slot);
        // cachedRecipes has only 27 entries, so this range check keeps mold slot indices from
        // overflowing it.
        if (slot >= HEAT_SLOT_START && slot <= HEAT_SLOT_END) {
            cachedRecipes[slot] = HeatingRecipe.getRecipe(inventory.getStackInSlot(slot));
        }
    }

    @Nullable
    public Direction getOutputFace() {
        return outputFace;
    }

    public Component getOutputFaceComponent() {
        // Builds "mode: " followed by a key suffixed with the face name, for example
        // gui.tfcadvancedcrucible.mode.north, or the .none key when no face is set.
        MutableComponent result = Component.translatable("gui.tfcadvancedcrucible.mode").append(": ");
        if (outputFace != null) {
            return result.append(Component.translatable("gui.tfcadvancedcrucible.mode." + outputFace.toString()));
        } else {
            return result.append(Component.translatable("gui.tfcadvancedcrucible.mode.none"));
        }
    }

    public void setOutputFace(@Nullable Direction value) {
        this.outputFace = value;
        // setChanged marks the block entity dirty so that the new face is saved.
        this.setChanged();
    }

    @SuppressWarnings("UnstableApiUsage")
    static class CrucibleInventory extends AbstractCrucibleInventory {
        private static final FluidContainerInfo INFO = new FluidContainerInfo()
        {
            @Override
            public boolean canContainFluid(@NotNull Fluid input)
            {
                return FluidHeat.get(input) != null;
            }

            @Override
            public int fluidCapacity()
            {
                return Config.largeAdvancedCrucibleCapacity;
            }
        };

        CrucibleInventory(InventoryBlockEntity<?> entity) {
            super(entity, SLOTS, INFO);
        }
    }
}
