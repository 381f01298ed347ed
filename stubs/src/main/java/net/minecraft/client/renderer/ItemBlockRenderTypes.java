// Stand-in for Minecraft's ItemBlockRenderTypes: the render layer chosen for each block; this host renders no blocks.
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    /**
     * Does nothing here, whereas Minecraft records the layer for the block.
     */
    public static void setRenderLayer(Block block, RenderType type) {}
}
