// Stand-in for Minecraft's ContainerData: integers a menu syncs to the client.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    int getCount();
}
