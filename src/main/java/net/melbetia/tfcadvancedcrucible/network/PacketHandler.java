/*
 * Network setup for the mod's one payload. type builds payload types whose ids are in the mod's
 * namespace. setup registers PourFasterPacket as a client-to-server play payload, and sendToServer
 * is the call the crucible screens make each time shift is held over a mold.
 */
package net.melbetia.tfcadvancedcrucible.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.melbetia.tfcadvancedcrucible.TFCAdvancedCrucible;

public class PacketHandler {
    /**
     * Registrar version. Both sides register under the same string for the payload to be accepted.
     */
    private static final String VERSION = "1";

    public static <T extends CustomPacketPayload> CustomPacketPayload.Type<T> type(String name) {
        return new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(TFCAdvancedCrucible.MODID, name));
    }

    /**
     * PourFasterPacket goes from the client to the server, where it is handled on the server thread
     * with the player who sent it.
     */
    public static void setup(RegisterPayloadHandlersEvent event) {
        event.registrar(VERSION).playToServer(PourFasterPacket.TYPE, PourFasterPacket.CODEC,
                (packet, context) -> context.enqueueWork(() -> packet.handle(context.player() instanceof ServerPlayer player ? player : null)));
    }

    public static void sendToServer(CustomPacketPayload packet) {
        PacketDistributor.sendToServer(packet);
    }
}
