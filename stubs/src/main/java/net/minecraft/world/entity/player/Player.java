// Stand-in for Minecraft's Player: a position in a level, an inventory and an open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private double x, y, z;
    public AbstractContainerMenu containerMenu;

    public Player(Level level, double x, double y, double z) {
        this.level = level;
        moveTo(x, y, z);
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void moveTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    /**
     * Both hand methods ignore the hand and use the selected slot in this stub, unlike Minecraft,
     * where OFF_HAND means the offhand slot.
     */
    public ItemStack getItemInHand(InteractionHand hand) {
        return inventory.getSelected();
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(inventory.selected, stack);
    }
}
