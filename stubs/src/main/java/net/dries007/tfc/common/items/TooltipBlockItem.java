// Stand-in for TerraFirmaCraft's TooltipBlockItem: a block item (this host shows no item tooltips).
package net.dries007.tfc.common.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class TooltipBlockItem extends BlockItem {
    public TooltipBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
