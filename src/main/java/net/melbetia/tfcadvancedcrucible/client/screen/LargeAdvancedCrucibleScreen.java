/*
 * Screen for the large advanced crucible. It uses its own texture with a 52-pixel bar at (8, 66)
 * and text at (17, 62) wrapped at 80 pixels, the same layout as the large crucible.
 */
package net.melbetia.tfcadvancedcrucible.client.screen;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.melbetia.tfcadvancedcrucible.common.container.LargeAdvancedCrucibleContainer;

public class LargeAdvancedCrucibleScreen extends AbstractCrucibleScreen<LargeAdvancedCrucibleContainer> {
    public LargeAdvancedCrucibleScreen(LargeAdvancedCrucibleContainer menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "large_advanced_crucible", 8, 66, 52, 17, 62, 80);
    }
}
