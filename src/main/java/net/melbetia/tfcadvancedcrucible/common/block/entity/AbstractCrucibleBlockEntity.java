/*
 * Models a heated crucible whose single inventory object is its item store, its metal tank and its
 * heat target all at once. Heat pushed in through the inventory raises a target temperature, and
 * the real temperature follows that target. The target falls back toward zero once a short hold
 * has run out. The fluid side takes metal in from the top and lets it out of the horizontal sides,
 * but only while molten. State moves between NBT, item data components and a client sync slot.
 * Subclasses supply the alloy, slot rules, menu and the per-tick logic that drives temperature,
 * pouring and recipes.
 */
package net.melbetia.tfcadvancedcrucible.common.block.entity;

import com.google.common.collect.ImmutableList;

import net.dries007.tfc.common.blockentities.IHeatable;
import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.dries007.tfc.common.blockentities.TickableInventoryBlockEntity;
import net.dries007.tfc.common.capabilities.DelegateItemHandler;
import net.dries007.tfc.common.capabilities.InventoryItemHandler;
import net.dries007.tfc.common.capabilities.PartialFluidHandler;
import net.dries007.tfc.common.capabilities.SidedHandler;
import net.dries007.tfc.common.component.TFCComponents;
import net.dries007.tfc.common.component.block.CrucibleComponent;
import net.dries007.tfc.common.component.fluid.FluidContainer;
import net.dries007.tfc.common.component.fluid.FluidContainerInfo;
import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.component.heat.HeatComponent;
import net.dries007.tfc.common.component.heat.IHeatConsumer;
import net.dries007.tfc.common.container.ISlotCallback;
import net.dries007.tfc.util.FluidAlloy;
import net.dries007.tfc.util.Helpers;
import net.dries007.tfc.util.SyncableContainerData;
import net.dries007.tfc.util.calendar.ICalendarTickable;
import net.dries007.tfc.util.data.FluidHeat;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractCrucibleBlockEntity<C extends DelegateItemHandler & FluidContainer & IHeatConsumer & INBTSerializable<CompoundTag>> extends TickableInventoryBlockEntity<C> implements ICalendarTickable, IHeatable {
    /**
     * Hold length that setTemperature writes into targetTemperatureStabilityTicks; the subclass
     * tick counts it down, and the target only starts decaying once it reaches zero.
     */
    public static final int TARGET_TEMPERATURE_STABILITY_TICKS = 5;

    /**
     * Only the top face and the four horizontal faces get restricted views over the shared
     * inventory.
     */
    private final SidedHandler<IFluidHandler> sidedFluidInventory;

    /**
     * Carries the temperature to an open menu, truncated to an int, so 1234.9 reaches the client
     * as 1234.
     */
    protected final SyncableContainerData syncableData;
    protected float temperature;                     // Current temperature
    protected float targetTemperature;               // Where the temperature should move to, over time
    protected boolean needsRecipeUpdate = true;             // Set when recipe slots are updated, flags to update the recipe caches
    protected int targetTemperatureStabilityTicks; // Counts down how long to wait and keep the target temperature constant.
    protected int lastFillTicks;                     // Ticks left until the crucible may be filled from a mold again. Used for a rate limit
    protected long lastUpdateTick;                   // The last tick this crucible was heat checked at.
    /**
     * fastPourSlot and fastPourTicks are set together by setFastPouring and read by the subclass
     * pouring loop.
     */
    protected int fastPourSlot;
    protected int fastPourTicks;

    protected AbstractCrucibleBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, InventoryFactory<C> inventory) {
        super(type, pos, state, inventory);

        targetTemperature = 0;
        temperature = 0;
        fastPourSlot = 0;
        fastPourTicks = 0;
        lastFillTicks = 0;
        // loadAdditional replaces this starting value with the saved tick.
        lastUpdateTick = Integer.MIN_VALUE;

        // The inventory is cast to IFluidHandler: the top face may only fill, and the horizontal
        // faces may only drain.
        sidedFluidInventory = new SidedHandler<>((IFluidHandler) this.inventory)
                .on(PartialFluidHandler::insertOnly, Direction.UP)
                .on(PartialFluidHandler::extractOnly, Direction.Plane.HORIZONTAL);

        syncableData = new SyncableContainerData()
                .add(() -> (int) temperature, value -> temperature = value);
    }

    @Nullable
    public IItemHandlerModifiable getItemInventory(@Nullable Direction side) {
        // sidedInventory comes from the superclass, and its face rules are set up in the subclass
        // constructor.
        return sidedInventory.get(side);
    }

    @NotNull
    public IHeatConsumer getHeatInventory(@Nullable Direction side) {
        // Heat goes to the same inventory from every side, and null is accepted too.
        return inventory;
    }

    @Nullable
    public IFluidHandler getSidedFluidInventory(@Nullable Direction side) {
        return sidedFluidInventory.get(side);
    }

    public float getTemperature() {
        return temperature;
    }

    public ContainerData getSyncableData() {
        return syncableData;
    }

    public abstract FluidAlloy getAlloy();

    /**
     * Needs the level to be set, because the alloy works out its result fluid from level data.
     */
    public FluidStack getAlloyResult() {
        assert level != null;
        return getAlloy().getResult(level);
    }

    public abstract FluidContainerInfo containerInfo();

    @Override
    public abstract boolean isItemValid(int slot, @NotNull ItemStack stack);

    @Override
    public void onCalendarUpdate(long ticks) {
        assert level != null;

        // The target decays toward zero for the elapsed ticks first, and the temperature then
        // moves toward that lowered target, so a crucible left unloaded cools rather than keeping
        // its old target.
        targetTemperature = HeatCapability.adjustTempTowards(targetTemperature, 0, ticks);
        temperature = HeatCapability.adjustTempTowards(temperature, targetTemperature, ticks);
    }

    @Override
    public int getSlotStackLimit(int slot) {
        // Every slot holds at most one item.
        return 1;
    }

    @Override
    public long getLastCalendarUpdateTick() {
        return lastUpdateTick;
    }

    @Override
    public void setLastCalendarUpdateTick(long tick) {
        lastUpdateTick = tick;
    }

    @Nullable
    @Override
    public abstract AbstractContainerMenu createMenu(int containerId, @NotNull Inventory playerInventory, @NotNull Player player);

    @Override
    protected void applyImplicitComponents(@NotNull DataComponentInput components) {
        // Both components fall back to their EMPTY values, so an item without crucible data gives
        // an empty crucible at zero temperature.
        final CrucibleComponent crucible = components.getOrDefault(TFCComponents.CRUCIBLE, CrucibleComponent.EMPTY);
        final HeatComponent heat = components.getOrDefault(TFCComponents.HEAT, HeatComponent.EMPTY);

        // Only the current temperature is restored; targetTemperature keeps its constructor value.
        temperature = heat.getTemperature();

        // Items are copied into the inventory, then the alloy takes the stored fluid content.
        Helpers.copyFrom(crucible.itemContent(), inventory);
        getAlloy().copyFrom(crucible.fluidContent());

        super.applyImplicitComponents(components);
    }

    @Override
    protected void collectImplicitComponents(DataComponentMap.Builder builder) {
        assert level != null;

        // Fluids without heat data get an unknown heat entry, so the capacity can still be
        // computed.
        final FluidHeat heat = FluidHeat.getOrUnknown(getAlloy().getResult(level));
        final float heatCapacity = heat.heatCapacity(getAlloy().getAmount());

        final ImmutableList.Builder<ItemStack> inventoryList = ImmutableList.builder();
        Helpers.copyTo(inventoryList, inventory);

        builder.set(TFCComponents.CRUCIBLE, new CrucibleComponent(inventoryList.build(), getAlloy().copy()));
        // Heat capacity is the alloy's capacity plus 2, so an alloy capacity of 3 is stored as 5,
        // together with the current temperature.
        builder.set(TFCComponents.HEAT, HeatComponent.of(2 + heatCapacity, temperature));

        super.collectImplicitComponents(builder);
    }

    @Override
    public void loadAdditional(CompoundTag nbt, HolderLookup.@NotNull Provider provider) {
        // Missing keys read as zero through CompoundTag's defaults.
        temperature = nbt.getFloat("temperature");
        targetTemperature = nbt.getFloat("targetTemperature");
        targetTemperatureStabilityTicks = nbt.getInt("targetTemperatureStabilityTicks");
        lastUpdateTick = nbt.getLong("lastUpdateTick");

        // Recipe caches are not saved, so the next server tick has to rebuild them from the loaded
        // slots.
        needsRecipeUpdate = true;

        super.loadAdditional(nbt, provider);
    }

    @Override
    public void saveAdditional(CompoundTag nbt, HolderLookup.@NotNull Provider provider) {
        nbt.putFloat("temperature", temperature);
        nbt.putFloat("targetTemperature", targetTemperature);
        nbt.putInt("targetTemperatureStabilityTicks", targetTemperatureStabilityTicks);
        nbt.putLong("lastUpdateTick", lastUpdateTick);

        super.saveAdditional(nbt, provider);
    }

    /**
     * Gives twenty fast-pour counts to one slot; the subclass spends one count per successful 1 mB
     * pour from that slot.
     */
    public void setFastPouring(int slot) {
        fastPourSlot = slot;
        fastPourTicks = 20;
    }

    /**
     * Shared inventory that exposes the item slots, one alloy tank and a heat setter. It reaches
     * back into the owning crucible's fields for temperature and syncing.
     */
    static class AbstractCrucibleInventory implements DelegateItemHandler, FluidContainer, IHeatConsumer, INBTSerializable<CompoundTag> {
        protected final AbstractCrucibleBlockEntity<?> crucible;
        protected final InventoryItemHandler inventory;
        protected final FluidAlloy alloy;
        private final FluidContainerInfo info;

        protected AbstractCrucibleInventory(InventoryBlockEntity<?> entity, int slots, FluidContainerInfo info) {
            // The owning entity must be an AbstractCrucibleBlockEntity and an ISlotCallback, or
            // these casts throw.
            this.crucible = (AbstractCrucibleBlockEntity<?>) entity;
            this.inventory = new InventoryItemHandler((ISlotCallback) entity, slots);
            this.alloy = FluidAlloy.empty();
            this.info = info;
        }

        @NotNull
        @Override
        public FluidContainerInfo containerInfo() {
            return info;
        }

        public boolean isMolten() {
            assert crucible.level != null;
            final FluidHeat metal = FluidHeat.get(alloy.getResult(crucible.level).getFluid());
            // Counts as molten when the result fluid has no heat data, or when the temperature is
            // strictly above its melt point; with a melt point of 1080, exactly 1080 is not
            // molten.
            return metal == null || crucible.temperature > metal.meltTemperature();
        }

        @NotNull
        @Override
        public IItemHandlerModifiable getItemHandler() {
            return inventory;
        }

        @Override
        public CompoundTag serializeNBT(HolderLookup.@NotNull Provider provider) {
            final CompoundTag nbt = new CompoundTag();
            // Saved under two keys, "inventory" and "alloy", which deserializeNBT reads back in
            // the same layout.
            nbt.put("inventory", inventory.serializeNBT(provider));
            nbt.put("alloy", alloy.serializeNBT());
            return nbt;
        }

        @Override
        public void deserializeNBT(HolderLookup.@NotNull Provider provider, CompoundTag nbt) {
            inventory.deserializeNBT(provider, nbt.getCompound("inventory"));
            alloy.deserializeNBT(nbt.getCompound("alloy"));
        }

        // Tank

        @NotNull
        @Override
        public FluidStack getFluidInTank(int tank) {
            assert crucible.level != null;
            // There is one tank, so the index is ignored and the alloy's current result is
            // returned.
            return alloy.getResult(crucible.level);
        }

        @Override
        public int getTankCapacity(int tank) {
            return info.fluidCapacity();
        }

        @Override
        public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
            // Any fluid with heat data is accepted here; limits on amount are left to fill.
            return FluidHeat.get(stack.getFluid()) != null;
        }

        @Override
        public int fill(@NotNull FluidStack resource, @NotNull FluidAction action) {
            // The alloy applies the container info, which sets the capacity and which fluids it
            // accepts.
            return alloy.fill(resource, action, info);
        }

        @NotNull
        @Override
        public FluidStack drain(int maxDrain, @NotNull FluidAction action) {
            // Solid metal cannot be drained and gives an empty stack. A simulated drain changes
            // nothing, so only an executed drain asks for a client sync.
            if (isMolten()) {
                assert crucible.level != null;
                FluidStack result = alloy.drain(crucible.level, maxDrain, action);
                if (action.execute()) {
                    crucible.markForSync();
                }
                return result;
            }
            return FluidStack.EMPTY;
        }

        // Heat

        @Override
        public float getTemperature() {
            // Reads the crucible's actual temperature, not the target.
            return crucible.temperature;
        }

        @Override
        public void setTemperature(float temperature) {
            // Incoming heat sets the target, not the temperature, and restarts the hold so the
            // target stays put for a few ticks before decaying.
            crucible.targetTemperature = temperature;
            crucible.targetTemperatureStabilityTicks = TARGET_TEMPERATURE_STABILITY_TICKS;
            crucible.markForSync();
        }
    }
}
