/*
 * Adds the Jade tooltip for the large crucible, which shows only a heat line. Unlike the two
 * advanced providers, it appends no output face text.
 */
package net.melbetia.tfcadvancedcrucible.compat.jade;

import net.dries007.tfc.config.TFCConfig;
import net.minecraft.resources.ResourceLocation;
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeCrucibleBlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum LargeCrucibleComponentProvider implements IBlockComponentProvider {
    INSTANCE;
    @Override
    public void appendTooltip(ITooltip iTooltip, BlockAccessor blockAccessor, IPluginConfig iPluginConfig) {
        if (blockAccessor.getBlockEntity() instanceof LargeCrucibleBlockEntity crucible) {
            float temperature = crucible.getTemperature();
            // A cold crucible at 2 or below gets no added lines at all. The cast truncates, so
            // 1200.5 shows as 1200.
            if (temperature > 2)
                iTooltip.add(TFCConfig.CLIENT.heatTooltipStyle.get().formatColored((int) temperature));
        }
    }
    @Override
    public ResourceLocation getUid() {
        return ResourceLocation.fromNamespaceAndPath("tfcadvancedcrucible", "large_crucible");
    }
}
