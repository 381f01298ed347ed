// Stand-in for Minecraft's client: the client's player and the shift key (this host runs client and server in one process).
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    /**
     * Callers set this flag; Minecraft itself has no such field.
     */
    public boolean shiftDown;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
