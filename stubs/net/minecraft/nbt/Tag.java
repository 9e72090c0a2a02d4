// Stand-in for Minecraft (see README).
package net.minecraft.nbt;

import java.io.*;

public interface Tag extends Serializable {
    int TAG_BYTE = 1;
    int TAG_INT = 3;
    int TAG_LONG = 4;
    int TAG_BYTE_ARRAY = 7;
    int TAG_STRING = 8;
    int TAG_LIST = 9;
    int TAG_COMPOUND = 10;

    /**
     * Values of any other type give 0, while Minecraft tags report their id through getId.
     */
    static int idOf(Object value) {
        return value instanceof Byte ? TAG_BYTE : value instanceof Integer ? TAG_INT : value instanceof Long ? TAG_LONG
                : value instanceof byte[] ? TAG_BYTE_ARRAY : value instanceof String ? TAG_STRING
                : value instanceof ListTag ? TAG_LIST : value instanceof CompoundTag ? TAG_COMPOUND : 0;
    }
}
