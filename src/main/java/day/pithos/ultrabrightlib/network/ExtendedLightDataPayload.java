/*
 * Custom network payload carrying a chunk position and a compressed NBT byte array from server to
 * client.
 */
package day.pithos.ultrabrightlib.network;

import day.pithos.ultrabrightlib.UltrabrightLib;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.level.ChunkPos;

public record ExtendedLightDataPayload(ChunkPos chunkPos, byte[] data) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ExtendedLightDataPayload> TYPE =
        new CustomPacketPayload.Type<>(UltrabrightLib.loc("extended_light_data"));

    /**
     * On the wire, chunk x and z are written as VarInts, followed by the byte array with its
     * length prefix.
     */
    public static final StreamCodec<FriendlyByteBuf, ExtendedLightDataPayload> STREAM_CODEC =
        StreamCodec.composite(
            StreamCodec.of(
                (FriendlyByteBuf buf, ChunkPos pos) -> {
                    // x must be written before z because the decoder reads them in that order, and
                    // Java evaluates the constructor arguments left to right.
                    buf.writeVarInt(pos.x);
                    buf.writeVarInt(pos.z);
                },
                (FriendlyByteBuf buf) -> new ChunkPos(buf.readVarInt(), buf.readVarInt())
            ),
            ExtendedLightDataPayload::chunkPos,
            ByteBufCodecs.BYTE_ARRAY,
            ExtendedLightDataPayload::data,
            ExtendedLightDataPayload::new
        );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
