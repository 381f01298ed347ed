/*
 * Registers the mod's blocks together with their items. The three crucibles use metal properties,
 * are linked to their block entity types in BlockEntities and get a server ticker, while the fire
 * barrel uses plain stone properties. Each holder is typed as Block, so callers that need subclass
 * methods must cast.
 */
package net.melbetia.tfcadvancedcrucible.common.registry;

import java.util.function.Function;
import java.util.function.Supplier;

import net.dries007.tfc.common.blocks.ExtendedProperties;
import net.dries007.tfc.common.items.TooltipBlockItem;
import net.dries007.tfc.util.registry.RegistrationHelpers;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.melbetia.tfcadvancedcrucible.common.block.AdvancedCrucibleBlock;
import net.melbetia.tfcadvancedcrucible.common.block.FireBarrelBlock;
import net.melbetia.tfcadvancedcrucible.common.block.LargeAdvancedCrucibleBlock;
import net.melbetia.tfcadvancedcrucible.common.block.LargeCrucibleBlock;
import net.melbetia.tfcadvancedcrucible.common.block.entity.AdvancedCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeAdvancedCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeCrucibleBlockEntity;

import org.jetbrains.annotations.Nullable;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "tfcadvancedcrucible");
    /**
     * Delegates to the TFC helper with both BLOCKS and ModItems.ITEMS, so each block also gets an
     * item from blockItemFactory, registered into the item register; the factory is marked
     * nullable.
     */
    private static <T extends Block> DeferredHolder<Block, T> register(String name, Supplier<T> blockSupplier, @Nullable Function<T, ? extends BlockItem> blockItemFactory) {
        return RegistrationHelpers.registerBlock(BLOCKS, ModItems.ITEMS, name, blockSupplier, blockItemFactory);
    }

    /**
     * The ticker receives a general block entity and casts it to AdvancedCrucibleBlockEntity. The
     * cast holds because BlockEntities binds that entity type to this block alone, so changing one
     * of them without the other breaks ticking.
     */
    public static final DeferredHolder<Block, Block> ADVANCED_CRUCIBLE = register("advanced_crucible", () ->
            new AdvancedCrucibleBlock(
                    ExtendedProperties.of(MapColor.METAL).strength(3.0F).sound(SoundType.METAL).blockEntity(BlockEntities.ADVANCED_CRUCIBLE).serverTicks((level, pos, state, blockEntity)
                            -> AdvancedCrucibleBlockEntity.serverTick(level, pos, state, (AdvancedCrucibleBlockEntity)blockEntity))
            ), (block) -> new TooltipBlockItem(block, new Item.Properties()
            )
    );

    /**
     * Same setup as the advanced crucible, but linked to the large crucible entity type and its
     * ticker.
     */
    public static final DeferredHolder<Block, Block> LARGE_CRUCIBLE = register("large_crucible", () ->
            new LargeCrucibleBlock(
                    ExtendedProperties.of(MapColor.METAL).strength(3.0F).sound(SoundType.METAL).blockEntity(BlockEntities.LARGE_CRUCIBLE).serverTicks((level, pos, state, blockEntity)
                            -> LargeCrucibleBlockEntity.serverTick(level, pos, state, (LargeCrucibleBlockEntity)blockEntity))
            ), (block) -> new TooltipBlockItem(block, new Item.Properties()
            )
    );

    /**
     * Linked to the large advanced crucible entity type; its ticker relies on the same one-block
     * binding for its cast.
     */
    public static final DeferredHolder<Block, Block> LARGE_ADVANCED_CRUCIBLE = register("large_advanced_crucible", () ->
            new LargeAdvancedCrucibleBlock(
                    ExtendedProperties.of(MapColor.METAL).strength(3.0F).sound(SoundType.METAL).blockEntity(BlockEntities.LARGE_ADVANCED_CRUCIBLE).serverTicks((level, pos, state, blockEntity)
                            -> LargeAdvancedCrucibleBlockEntity.serverTick(level, pos, state, (LargeAdvancedCrucibleBlockEntity)blockEntity))
            ), (block) -> new TooltipBlockItem(block, new Item.Properties()
            )
    );

    /**
     * No block entity or ticker is set in these properties. With requiresCorrectToolForDrops, the
     * block drops nothing unless it is mined with a suitable tool, and its item is a plain
     * BlockItem without a tooltip.
     */
    public static final DeferredHolder<Block, Block> FIRE_BARREL = register("fire_barrel", () ->
            new FireBarrelBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.STONE)
                    .instrument(NoteBlockInstrument.BASS).strength(4.5F)
                    .sound(SoundType.STONE)
                    .ignitedByLava().requiresCorrectToolForDrops()
            ), (block) -> new BlockItem(block, new Item.Properties()
            )
    );

}
