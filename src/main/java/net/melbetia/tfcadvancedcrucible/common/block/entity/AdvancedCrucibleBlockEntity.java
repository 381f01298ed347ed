/*
 * Runs a ten-slot crucible: nine input slots heat their items toward recipe temperatures, and one
 * output slot receives molten metal. Each server tick catches up calendar time, rebuilds recipe
 * caches when flagged, and moves temperature toward a decaying target. It then heats and converts
 * each input item, draws metal 1 mB at a time out of molten molds placed in input slots, and drips
 * 1 mB of alloy into the output slot item. Converted items go to a block on a chosen output face,
 * or stay in their slot. The output face is saved as a lowercase name or "none".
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.melbetia.tfcadvancedcrucible.Config;
import net.melbetia.tfcadvancedcrucible.common.container.AdvancedCrucibleContainer;
import net.melbetia.tfcadvancedcrucible.common.registry.BlockEntities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AdvancedCrucibleBlockEntity extends AbstractCrucibleBlockEntity<AdvancedCrucibleBlockEntity.CrucibleInventory> {
    /**
     * Nine input slots, 0 to 8, plus the output slot at 9.
     */
    public static final int SLOTS = 9 + 1;
    public static final int SLOT_INPUT_START = 0;
    public static final int SLOT_INPUT_END = 8;
    public static final int SLOT_OUTPUT = 9;

    /**
     * Indexed by input slot; filled by updateCaches on the flagged rebuild and by
     * setAndUpdateSlots when a single slot changes.
     */
    private final HeatingRecipe[] cachedRecipes = new HeatingRecipe[9];
    @Nullable
    private Direction outputFace = null;

    public AdvancedCrucibleBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntities.ADVANCED_CRUCIBLE.get(), pos, state, CrucibleInventory::new);

        // The top face can only insert into the input slots; the horizontal faces can insert into
        // and extract from only the output slot.
        this.sidedInventory
                .on(new PartialItemHandler(this.inventory).insert(0, 1, 2, 3, 4, 5, 6, 7, 8), Direction.UP)
                .on(new PartialItemHandler(this.inventory).insert(SLOT_OUTPUT).extract(SLOT_OUTPUT), Direction.Plane.HORIZONTAL);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, AdvancedCrucibleBlockEntity crucible) {
        // 这里的逻辑是 坩埚的
        crucible.checkForLastTickSync();
        crucible.checkForCalendarUpdate();

        // The flag is cleared before the rebuild runs.
        if (crucible.needsRecipeUpdate) {
            crucible.needsRecipeUpdate = false;
            crucible.updateCaches();
        }

        // Temperature moves one step per tick toward the target.
        if (crucible.temperature != crucible.targetTemperature) {
            crucible.temperature = HeatCapability.adjustTempTowards(crucible.temperature, crucible.targetTemperature);
        }
        if (crucible.targetTemperatureStabilityTicks > 0) {
            crucible.targetTemperatureStabilityTicks--;
        }
        // Decay starts on the same tick the hold reaches zero; after setTemperature writes 5, the
        // fifth tick both counts down to zero and begins lowering the target.
        if (crucible.targetTemperature > 0 && crucible.targetTemperatureStabilityTicks == 0) {
            crucible.targetTemperature = HeatCapability.adjustTempTowards(crucible.targetTemperature, 0);
        }

        // Read once before the loop, so every slot with a molten mold may pour 1 mB in the same
        // tick even though the first pour resets lastFillTicks.
        final boolean canFill = crucible.lastFillTicks <= 0;
        // 从0到8就是 输入口
        for (int slot = SLOT_INPUT_START; slot <= SLOT_INPUT_END; slot++) {
            // 尝试heat slot n
            final ItemStack inputStack = crucible.inventory.getStackInSlot(slot);

            // Heating recipe
            if (!inputStack.isEmpty()) {
                final IHeat inputHeat = HeatCapability.get(inputStack);
                // Items without heat data are skipped. The heating rate grows with the crucible
                // temperature: 2.5 + 0.0025 × temperature, so at 1000° the rate is 5.0.
                if (inputHeat != null) {
                    // Update temperature first
                    HeatCapability.addTemp(inputHeat, crucible.temperature, 2.5f + crucible.temperature * 0.0025f);

                    final HeatingRecipe recipe = crucible.cachedRecipes[slot];
                    // Whether the recipe fires is decided by the item's own temperature, not the
                    // crucible's.
                    if (recipe != null && recipe.isValidTemperature(inputHeat.getTemperature())) {
                        final ItemStack outputItem = recipe.assembleItem(inputStack);
                        final FluidStack outputFluid = recipe.assembleFluid(inputStack);

                        FoodCapability.applyTrait(outputItem, FoodTraits.BURNT_TO_A_CRISP);
                        // Both outputs are assembled from the input before it is overwritten here,
                        // which uses up the input.
                        crucible.tryPushOutputItem(level, pos, outputItem, slot);
                        // Produced fluid joins the alloy through the same fill path the top face
                        // uses.
                        crucible.inventory.fill(outputFluid, IFluidHandler.FluidAction.EXECUTE);
                        crucible.markForSync();
                    }
                }
            }

            // Fill the crucible
            // We force an update here - since we don't lose fluid, we have to push updates from the alloy manually
            if (canFill) {
                // Read again because the heating step above may have replaced this slot's stack.
                final ItemStack drainStack = crucible.inventory.getStackInSlot(slot);
                final IMold mold = IMold.get(drainStack);
                if (mold != null && mold.isMolten()) {
                    if (FluidHelpers.transferExact(mold, crucible.inventory, 1)) {
                        int pourRate;
                        // Counts stay at or above zero here, so after setFastPouring the count
                        // goes from 20 down to -1, giving 21 fast pours from that slot.
                        if (crucible.fastPourTicks >= 0 && crucible.fastPourSlot == slot) {
                            crucible.fastPourTicks--;
                            pourRate = TFCConfig.SERVER.crucibleFastPouringRate.get();
                        } else {
                            pourRate = TFCConfig.SERVER.cruciblePouringRate.get();
                        }
                        // The pour rate becomes a cooldown in ticks; it is counted down below and
                        // blocks filling until it is back to zero.
                        crucible.lastFillTicks = pourRate;
                        crucible.markForSync();
                    }
                }
            }
        }

        if (crucible.lastFillTicks > 0) {
            crucible.lastFillTicks--;
        }


        // Simulates a 1 mB drip into the output item and only drains for real when the whole drop
        // fits, so no metal is lost.
        if (crucible.inventory.isMolten()) {
            final FluidStack outputDrop = crucible.inventory.drain(1, IFluidHandler.FluidAction.SIMULATE);
            final FluidStack outputRemainder = Helpers.mergeOutputFluidIntoSlot(crucible.inventory, outputDrop, crucible.temperature, SLOT_OUTPUT);
            if (outputRemainder.isEmpty()) {
                crucible.inventory.drain(1, IFluidHandler.FluidAction.EXECUTE);
            }
            crucible.markForSync();
        }
    }

    private void updateCaches() {
        for (int i = SLOT_INPUT_START; i <= SLOT_INPUT_END; i++) {
            cachedRecipes[i] = HeatingRecipe.getRecipe(inventory.getStackInSlot(i));
        }
    }

    /**
     * Pushes the output item into the item handler on the output face and leaves what is left in the slot.
     * Without an output face or a handler there, the whole item is put in the slot.
     */
    private void tryPushOutputItem(Level level, BlockPos pos, ItemStack outputItem, int slot) {
        // Each slot of the neighbour handler is tried in order until nothing remains; whatever is
        // left replaces the input slot.
        if (!outputItem.isEmpty() && this.outputFace != null) {
            BlockPos targetPos = pos.relative(this.outputFace);
            BlockEntity blockEntity = level.getBlockEntity(targetPos);
            if (blockEntity != null) {
                // The neighbour is queried on its face that points back at this crucible.
                IItemHandler targetHandler = level.getCapability(Capabilities.ItemHandler.BLOCK, targetPos, this.outputFace.getOpposite());
                if (targetHandler != null) {
                    ItemStack remainder = outputItem.copy();
                    int i = 0; 
                    while (i < targetHandler.getSlots() && !remainder.isEmpty()) {
                        remainder = targetHandler.insertItem(i, remainder, false);
                        i++;
                    }
                    this.inventory.setStackInSlot(slot, remainder);
                    return;
                }
            }
        }

        // With no output face, no block entity or no item handler there, the whole output stays in
        // the slot.
        this.inventory.setStackInSlot(slot, outputItem);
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
        // Every slot needs a heatable item, and the output slot also needs something that may hold
        // fluid.
        return HeatCapability.has(stack) && (slot != SLOT_OUTPUT || Helpers.mightHaveCapability(stack, Capabilities.FluidHandler.ITEM));
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, @NotNull Inventory playerInventory, @NotNull Player player) {
        return AdvancedCrucibleContainer.create(this, player.getInventory(), containerId);
    }

    @Nullable
    public Direction parseDirectionOrNull(@Nullable String str) {
        if (str == null) {
            return null;
        }
        // Lowercased before lookup; unknown names such as "none" or the empty string from a
        // missing key give null.
        return Direction.byName(str.toLowerCase(Locale.ROOT));
    }

    /**
     * Writes "none" for null, which parseDirectionOrNull turns back into null.
     */
    public String parseOutputFaceToString() {
        if (this.outputFace != null)
        {
            return this.outputFace.toString();
        }
        else
        {
            return "none";
        }
    }

    @Override
    public void loadAdditional(CompoundTag nbt, HolderLookup.@NotNull Provider provider) {
        this.outputFace = parseDirectionOrNull(nbt.getString("outputFace"));
        super.loadAdditional(nbt, provider);
    }

    @Override
    public void saveAdditional(CompoundTag nbt, HolderLookup.@NotNull Provider provider) {
        nbt.putString("outputFace", this.parseOutputFaceToString());
        super.saveAdditional(nbt, provider);
    }

    @Override
    public void setAndUpdateSlots(int slot) {
        super.setAndUpdateSlots(slot);
        if (slot != SLOT_OUTPUT) {
            cachedRecipes[slot] = HeatingRecipe.getRecipe(inventory.getStackInSlot(slot));
        }
    }

    @Nullable
    public Direction getOutputFace() {
        return this.outputFace;
    }

    public Component getOutputFaceComponent() {
        MutableComponent result = Component.translatable("gui.tfcadvancedcrucible.mode").append(": ");
        if (outputFace != null) {
            // The translation key suffix is the direction's lowercase name.
            return result.append(Component.translatable("gui.tfcadvancedcrucible.mode." + outputFace.toString()));
        } else {
            return result.append(Component.translatable("gui.tfcadvancedcrucible.mode.none"));
        }
    }

    public void setOutputFace(@Nullable Direction outputFace) {
        this.outputFace = outputFace;
        // Marks the entity to be saved so the new face persists.
        setChanged();
    }

    static class CrucibleInventory extends AbstractCrucibleInventory {
        /**
         * Accepts only fluids with heat data; the capacity is read from the config each time it is
         * asked for.
         */
        private static final FluidContainerInfo INFO = new FluidContainerInfo() {
            @Override
            public boolean canContainFluid(@NotNull Fluid input) {
                return FluidHeat.get(input) != null;
            }

            @Override
            public int fluidCapacity() {
                return Config.advancedCrucibleCapacity;
            }
        };

        CrucibleInventory(InventoryBlockEntity<?> entity) {
            super(entity, SLOTS, INFO);
        }
    }
}
