/*
 * Mod entry point. The constructor attaches each deferred register to the mod event bus, hooks
 * packet setup and capability registration, adds the game-bus fire listener and registers the
 * common config. Capability registration maps each block entity type to its per-side handlers, so
 * a capability lookup on a given side of a crucible gets whatever the block entity returns for
 * that direction.
 */
package net.melbetia.tfcadvancedcrucible;

import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.melbetia.tfcadvancedcrucible.common.registry.BlockEntities;
import net.melbetia.tfcadvancedcrucible.common.registry.ContainerTypes;
import net.melbetia.tfcadvancedcrucible.common.registry.CreativeTab;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;
import net.melbetia.tfcadvancedcrucible.common.registry.ModItems;
import net.melbetia.tfcadvancedcrucible.network.PacketHandler;

@Mod(TFCAdvancedCrucible.MODID)
public class TFCAdvancedCrucible {

    public static final String MODID = "tfcadvancedcrucible";

    public TFCAdvancedCrucible(IEventBus modEventBus, ModContainer modContainer) {
        // Each deferred register has to be attached to the mod bus here, during construction, or
        // its entries are never added to the game registries.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        BlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ContainerTypes.CONTAINERS.register(modEventBus);
        CreativeTab.CREATIVE_MODE_TAB.register(modEventBus);

        // PacketHandler.setup and registerCapabilities are not called now; they run later, when
        // the mod bus posts the event type each one takes.
        modEventBus.addListener(PacketHandler::setup);
        modEventBus.addListener(this::registerCapabilities);
        // The fire listener goes on NeoForge.EVENT_BUS, not the mod bus, because StartFireEvent is
        // a gameplay event posted there.
        NeoForgeEventHandler.init();

        // Registering the spec as COMMON is what causes Config.onLoad to fire and fill its static
        // capacity fields.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Each crucible type gets the item, fluid and TFC heat capabilities.
     */
    public void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The .get() calls on the block entity suppliers are valid here because capability
        // registration runs after the registries are populated.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BlockEntities.ADVANCED_CRUCIBLE.get(), (blockEntity, direction) -> blockEntity.getItemInventory(direction));
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, BlockEntities.ADVANCED_CRUCIBLE.get(), (blockEntity, direction) -> blockEntity.getSidedFluidInventory(direction));
        event.registerBlockEntity(BlockCapabilities.HEAT, BlockEntities.ADVANCED_CRUCIBLE.get(), (blockEntity, direction) -> blockEntity.getHeatInventory(direction));

        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BlockEntities.LARGE_CRUCIBLE.get(), (blockEntity, direction) -> blockEntity.getItemInventory(direction));
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, BlockEntities.LARGE_CRUCIBLE.get(), (blockEntity, direction) -> blockEntity.getSidedFluidInventory(direction));
        event.registerBlockEntity(BlockCapabilities.HEAT, BlockEntities.LARGE_CRUCIBLE.get(), (blockEntity, direction) -> blockEntity.getHeatInventory(direction));

        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BlockEntities.LARGE_ADVANCED_CRUCIBLE.get(), (blockEntity, direction) -> blockEntity.getItemInventory(direction));
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, BlockEntities.LARGE_ADVANCED_CRUCIBLE.get(), (blockEntity, direction) -> blockEntity.getSidedFluidInventory(direction));
        event.registerBlockEntity(BlockCapabilities.HEAT, BlockEntities.LARGE_ADVANCED_CRUCIBLE.get(), (blockEntity, direction) -> blockEntity.getHeatInventory(direction));

        // The barrel exposes only an item handler; no fluid or heat handler is registered for it.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BlockEntities.BARREL.get(), (blockEntity, direction) -> blockEntity.getInventoryHandler(direction));
    }
}
