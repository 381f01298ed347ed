// Stand-in for NeoForge's PacketDistributor: sends a payload from the client's player to the server through its codec.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.Registration<?> registration = PayloadRegistrar.TO_SERVER.get(payload.type().id());
        if (registration == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        // The sender is the client's own player, where NeoForge gives the handler the server-side
        // player.
        deliver(registration, payload, Minecraft.getInstance().player);
    }

    /** Writes the payload into a buffer and reads it back, as the other side would, then runs the handler. */
    private static <T> void deliver(PayloadRegistrar.Registration<T> registration, CustomPacketPayload payload, Player sender) {
        ByteBuf buffer = Unpooled.buffer();
        @SuppressWarnings("unchecked") T sent = (T) payload;
        registration.codec().encode(buffer, sent);
        @SuppressWarnings("unchecked") T received = (T) registration.codec().decode(buffer);
        registration.handler().handle(received, new IPayloadContext() {
            public Player player() { return sender; }
            // Runs the task at once on the calling thread, whereas NeoForge queues it for the
            // receiving side's main thread.
            public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
        });
    }
}
