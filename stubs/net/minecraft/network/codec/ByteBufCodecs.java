// Stand-in for Minecraft (see README).
package net.minecraft.network.codec;

import io.netty.buffer.*;

import net.minecraft.network.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, byte[]> BYTE_ARRAY = StreamCodec.of((buf, bytes) -> {
        FriendlyByteBuf.writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        // The length is not checked, while Minecraft rejects any length beyond the readable bytes.
        byte[] bytes = new byte[FriendlyByteBuf.readVarInt(buf)];
        buf.readBytes(bytes);
        return bytes;
    });
}
