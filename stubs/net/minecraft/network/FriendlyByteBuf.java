// Stand-in for Minecraft (see README).
package net.minecraft.network;

import io.netty.buffer.*;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    /**
     * A duplicate keeps its own reader and writer indices, so reading here leaves the source
     * untouched, unlike Minecraft, which moves the source's indices.
     */
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    public static void writeVarInt(ByteBuf buf, int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) {
            buf.writeByte(value & 0x7F | 0x80);
        }
        buf.writeByte(value);
    }

    public static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new RuntimeException("VarInt too big");
    }

    public FriendlyByteBuf writeVarInt(int value) {
        writeVarInt(this, value);
        return this;
    }

    public int readVarInt() {
        return readVarInt(this);
    }
}
