package net.melbetia.tfcadvancedcrucible.common.registry;

import net.dries007.tfc.util.registry.RegistrationHelpers;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.melbetia.tfcadvancedcrucible.common.container.AdvancedCrucibleContainer;
import net.melbetia.tfcadvancedcrucible.common.container.LargeAdvancedCrucibleContainer;
import net.melbetia.tfcadvancedcrucible.common.container.LargeCrucibleContainer;

public class ContainerTypes {
    /**
     * The menu names match the block entity names they open for.
     */
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(Registries.MENU, "tfcadvancedcrucible");
    /**
     * The containers' constructors fetch these holders, so a menu cannot be built until this
     * register has run. The helper only passes entities of the given block entity type.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<AdvancedCrucibleContainer>> ADVANCED_CRUCIBLE = RegistrationHelpers.registerBlockEntityContainer(CONTAINERS, "advanced_crucible", BlockEntities.ADVANCED_CRUCIBLE, (blockEntity, playerInv, windowId) ->
        AdvancedCrucibleContainer.create(blockEntity, playerInv, windowId));
    /**
     * Bound to the large crucible entity type, so only that entity reaches this factory.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<LargeCrucibleContainer>> LARGE_CRUCIBLE = RegistrationHelpers.registerBlockEntityContainer(CONTAINERS, "large_crucible", BlockEntities.LARGE_CRUCIBLE, (blockEntity, playerInv, windowId) ->
        LargeCrucibleContainer.create(blockEntity, playerInv, windowId));
    /**
     * Uses the same container layout as the large crucible but with a separate menu type and
     * entity.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<LargeAdvancedCrucibleContainer>> LARGE_ADVANCED_CRUCIBLE = RegistrationHelpers.registerBlockEntityContainer(CONTAINERS, "large_advanced_crucible", BlockEntities.LARGE_ADVANCED_CRUCIBLE, (blockEntity, playerInv, windowId) ->
        LargeAdvancedCrucibleContainer.create(blockEntity, playerInv, windowId));
}
