/*
 * Adds the Jade tooltip for the large advanced crucible. It follows the same steps as the small
 * advanced crucible: a heat line above the threshold, then the output face text.
 */
package net.melbetia.tfcadvancedcrucible.compat.jade;

import net.dries007.tfc.config.TFCConfig;
import net.minecraft.resources.ResourceLocation;
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeAdvancedCrucibleBlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum LargeAdvanceCrucibleComponentProvider implements IBlockComponentProvider {
    INSTANCE;
    @Override
    public void appendTooltip(ITooltip iTooltip, BlockAccessor blockAccessor, IPluginConfig iPluginConfig) {
        // Any other block entity type is ignored, leaving the tooltip unchanged.
        if (blockAccessor.getBlockEntity() instanceof LargeAdvancedCrucibleBlockEntity crucible) {
            float temperature = crucible.getTemperature();
            // At 2 or below no heat line is shown; 903.9 would display as 903.
            if (temperature > 2)
                iTooltip.add(TFCConfig.CLIENT.heatTooltipStyle.get().formatColored((int) temperature));
            iTooltip.add(crucible.getOutputFaceComponent());
        }
    }
    @Override
    public ResourceLocation getUid() {
        // The id must stay unique among the registered providers.
        return ResourceLocation.fromNamespaceAndPath("tfcadvancedcrucible", "large_advanced_crucible");
    }
}
