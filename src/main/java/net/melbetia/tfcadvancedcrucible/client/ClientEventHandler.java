/*
 * Client-only setup on the mod bus. It gives the fire barrel block the cutout render layer, and it
 * binds each of the three crucible menu types to its screen constructor, so a menu the server
 * opens for a crucible shows the matching GUI on the client.
 */
package net.melbetia.tfcadvancedcrucible.client;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.melbetia.tfcadvancedcrucible.TFCAdvancedCrucible;
import net.melbetia.tfcadvancedcrucible.client.screen.AdvancedCrucibleScreen;
import net.melbetia.tfcadvancedcrucible.client.screen.LargeAdvancedCrucibleScreen;
import net.melbetia.tfcadvancedcrucible.client.screen.LargeCrucibleScreen;
import net.melbetia.tfcadvancedcrucible.common.registry.ContainerTypes;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;

@EventBusSubscriber(modid = TFCAdvancedCrucible.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandler {

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the render-layer call to the main client thread, because client setup
        // handlers for different mods run in parallel.
        event.enqueueWork(() -> {
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FIRE_BARREL.get(), RenderType.cutout());
        });
    }

    @SubscribeEvent
    public static void registerMenuScreens(RegisterMenuScreensEvent event) {
        // Every menu type opened by the server needs a screen registered here, or the client has
        // nothing to show for it.
        event.register(ContainerTypes.ADVANCED_CRUCIBLE.get(), AdvancedCrucibleScreen::new);
        event.register(ContainerTypes.LARGE_CRUCIBLE.get(), LargeCrucibleScreen::new);
        event.register(ContainerTypes.LARGE_ADVANCED_CRUCIBLE.get(), LargeAdvancedCrucibleScreen::new);
    }
}
