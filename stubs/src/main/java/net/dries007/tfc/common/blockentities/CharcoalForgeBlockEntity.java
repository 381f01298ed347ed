// Stand-in for TerraFirmaCraft's charcoal forge: once lit it burns charcoal, climbs toward the fuel's temperature and heats the block above.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.component.heat.IHeatConsumer;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

public class CharcoalForgeBlockEntity extends BlockEntity {
    public static final BlockEntityType<CharcoalForgeBlockEntity> TYPE = BuiltInRegistries.BLOCK_ENTITY_TYPE.register(ResourceLocation.fromNamespaceAndPath("tfc", "charcoal_forge"),
            BlockEntityType.Builder.of(CharcoalForgeBlockEntity::new, TFCBlocks.CHARCOAL_FORGE.get()).build(null));
    /** Charcoal burns at this temperature for this many ticks a piece. */
    public static final float CHARCOAL_TEMPERATURE = 1350f;
    /**
     * Both values are fixed here, while TerraFirmaCraft takes temperature and burn time from each
     * fuel's data.
     */
    public static final int CHARCOAL_BURN_TICKS = 1800;

    private final ItemStackHandler fuel = new ItemStackHandler(5) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return stack.is(TFCItems.CHARCOAL.get());
        }
    };
    private boolean lit;
    private int burnTicks;
    private float temperature;

    public CharcoalForgeBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
    }

    public IItemHandler getInventory() {
        return fuel;
    }

    public boolean isLit() {
        return lit;
    }

    /** Lights an unlit forge that has fuel; says whether it did. */
    public boolean light(BlockState state) {
        // The state argument is unused, so being lit lives only in this field; TerraFirmaCraft
        // keeps a forge's heat level in its block state.
        if (lit || !burnNextFuel()) return false;
        lit = true;
        return true;
    }

    private boolean burnNextFuel() {
        for (int slot = 0; slot < fuel.getSlots(); slot++) {
            if (!fuel.extractItem(slot, 1, false).isEmpty()) {
                burnTicks = CHARCOAL_BURN_TICKS;
                return true;
            }
        }
        return false;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, CharcoalForgeBlockEntity forge) {
        if (forge.lit && --forge.burnTicks <= 0 && !forge.burnNextFuel()) forge.lit = false;
        forge.temperature = HeatCapability.adjustTempTowards(forge.temperature, forge.lit ? CHARCOAL_TEMPERATURE : 0);
        if (forge.temperature > 0) {
            IHeatConsumer above = level.getCapability(BlockCapabilities.HEAT, pos.above(), Direction.DOWN);
            if (above != null) above.setTemperature(forge.temperature);
        }
    }
}
