// Stand-in for TerraFirmaCraft's TFCBlocks: the TFC blocks the mod's recipes and tests name.
package net.dries007.tfc.common.blocks;

import java.util.function.Supplier;

import net.dries007.tfc.common.blocks.devices.CharcoalForgeBlock;
import net.dries007.tfc.common.blocks.devices.CrucibleBlock;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class TFCBlocks {
    public static final Supplier<Block> CRUCIBLE = register("crucible", new CrucibleBlock(ExtendedProperties.of(MapColor.METAL)));
    public static final Supplier<Block> FIRE_BRICKS = register("fire_bricks", new Block(BlockBehaviour.Properties.of()));
    public static final Supplier<Block> CHARCOAL_FORGE = register("charcoal_forge", new CharcoalForgeBlock(BlockBehaviour.Properties.of()));

    /**
     * Builds the block and registers it and its item when the class loads, then returns a supplier
     * of that ready block; TerraFirmaCraft instead registers through a deferred register.
     */
    private static Supplier<Block> register(String name, Block block) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("tfc", name);
        BuiltInRegistries.BLOCK.register(id, block);
        BuiltInRegistries.ITEM.register(id, new BlockItem(block, new Item.Properties()));
        return () -> block;
    }
}
