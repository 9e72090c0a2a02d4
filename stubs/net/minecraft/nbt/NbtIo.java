// Stand-in for Minecraft (see README): gzip of Java serialization, not the binary NBT format.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.*;

public class NbtIo {
    public static void writeCompressed(CompoundTag tag, OutputStream output) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(output))) {
            out.writeObject(tag);
        }
    }

    /**
     * The accounter is ignored, while Minecraft uses it to cap the bytes read.
     */
    public static CompoundTag readCompressed(InputStream input, NbtAccounter accounter) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(input))) {
            return (CompoundTag) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException("Not a compound tag", e);
        }
    }
}
