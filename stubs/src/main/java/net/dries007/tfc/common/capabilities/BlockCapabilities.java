// Stand-in for TerraFirmaCraft's BlockCapabilities: the block heat capability.
package net.dries007.tfc.common.capabilities;

import net.dries007.tfc.common.component.heat.IHeatConsumer;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.BlockCapability;

/**
 * One block capability, tfc:heat, keyed by side.
 */
public final class BlockCapabilities {
    public static final BlockCapability<IHeatConsumer, Direction> HEAT = BlockCapability.create(ResourceLocation.fromNamespaceAndPath("tfc", "heat"), IHeatConsumer.class, Direction.class);
}
