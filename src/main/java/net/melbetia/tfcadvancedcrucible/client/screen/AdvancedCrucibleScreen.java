/*
 * Screen for the advanced crucible. It uses its own texture, a 40-pixel temperature bar at (8,
 * 82), and text from (8, 6) wrapped at 160 pixels.
 */
package net.melbetia.tfcadvancedcrucible.client.screen;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.melbetia.tfcadvancedcrucible.common.container.AdvancedCrucibleContainer;

public class AdvancedCrucibleScreen extends AbstractCrucibleScreen<AdvancedCrucibleContainer> {
    public AdvancedCrucibleScreen(AdvancedCrucibleContainer menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, "advanced_crucible", 8, 82, 40, 8, 6, 160);
        // Right of the input slots, which the label's usual place would cover.
        this.inventoryLabelX = 82;
    }
}
