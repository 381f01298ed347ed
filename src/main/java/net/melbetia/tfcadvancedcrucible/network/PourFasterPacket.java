/*
 * Carries a crucible position and a slot index to the server, where they switch that slot to fast
 * pouring. CODEC writes the position first and then the slot as a variable-length int, and it
 * rebuilds the record from them in the same order.
 */
package net.melbetia.tfcadvancedcrucible.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.melbetia.tfcadvancedcrucible.common.block.entity.AbstractCrucibleBlockEntity;

import org.jetbrains.annotations.Nullable;

public record PourFasterPacket(BlockPos pos, int slot) implements CustomPacketPayload {
    public static final Type<PourFasterPacket> TYPE = PacketHandler.type("pour_faster");
    public static final StreamCodec<ByteBuf, PourFasterPacket> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, c -> c.pos,
            ByteBufCodecs.VAR_INT, c -> c.slot,
            PourFasterPacket::new);

    void handle(@Nullable ServerPlayer player) {
        if (player != null) {
            Level level = player.level();
            // Checking isLoaded first means no block entity is looked up in a chunk that is not
            // loaded.
            if (level.isLoaded(pos)) {
                // stillValidBlockEntity requires the block entity to still be at its position and
                // the player to be within reach, so a player away from the crucible cannot change
                // it.
                if (level.getBlockEntity(pos) instanceof AbstractCrucibleBlockEntity<?> crucible && Container.stillValidBlockEntity(crucible, player)) {
                    crucible.setFastPouring(this.slot);
                }
            }
        }
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
