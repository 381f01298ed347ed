/*
 * Screen for the large crucible. It uses its own texture, a 52-pixel temperature bar at (8, 66),
 * and text at (17, 62) wrapped at 80 pixels.
 */
package net.melbetia.tfcadvancedcrucible.client.screen;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.melbetia.tfcadvancedcrucible.common.container.LargeCrucibleContainer;

public class LargeCrucibleScreen extends AbstractCrucibleScreen<LargeCrucibleContainer> {
    public LargeCrucibleScreen(LargeCrucibleContainer menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "large_crucible", 8, 66, 52, 17, 62, 80);
    }
}
