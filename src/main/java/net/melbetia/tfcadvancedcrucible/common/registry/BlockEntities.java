/*
 * Registers block entity types under the tfcadvancedcrucible namespace, each built from its
 * entity's constructor and bound to exactly one block from ModBlocks. The suppliers only run when
 * the register fires, so ModBlocks can hold these holders while these suppliers read ModBlocks in
 * turn without a class-loading cycle.
 */
package net.melbetia.tfcadvancedcrucible.common.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.melbetia.tfcadvancedcrucible.common.block.entity.AdvancedCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.block.entity.FireBarrelBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeAdvancedCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.common.block.entity.LargeCrucibleBlockEntity;

public class BlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "tfcadvancedcrucible");
    /**
     * build(null) attaches no data-fixer type. An entity of this type is valid only on the block
     * passed to of, which is what lets the crucible tickers in ModBlocks cast to it.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LargeCrucibleBlockEntity>> LARGE_CRUCIBLE = BLOCK_ENTITIES.register("large_crucible", () -> BlockEntityType.Builder.of(LargeCrucibleBlockEntity::new, ModBlocks.LARGE_CRUCIBLE.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AdvancedCrucibleBlockEntity>> ADVANCED_CRUCIBLE = BLOCK_ENTITIES.register("advanced_crucible", () -> BlockEntityType.Builder.of(AdvancedCrucibleBlockEntity::new, ModBlocks.ADVANCED_CRUCIBLE.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LargeAdvancedCrucibleBlockEntity>> LARGE_ADVANCED_CRUCIBLE = BLOCK_ENTITIES.register("large_advanced_crucible", () -> BlockEntityType.Builder.of(LargeAdvancedCrucibleBlockEntity::new, ModBlocks.LARGE_ADVANCED_CRUCIBLE.get()).build(null));
    /**
     * Registered under the name barrel, but tied to the fire barrel block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FireBarrelBlockEntity>> BARREL = BLOCK_ENTITIES.register("barrel",
            () -> BlockEntityType.Builder.of(FireBarrelBlockEntity::new, ModBlocks.FIRE_BARREL.get()).build(null));
}
