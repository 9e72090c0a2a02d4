// Stand-in for Minecraft (see README).
package net.minecraft.world.level.chunk;

public class DataLayer {
    private final byte[] data;

    /**
     * The array is allocated at once, while Minecraft's allocates it on the first write.
     */
    public DataLayer() {
        this(new byte[2048]);
    }

    public DataLayer(byte[] data) {
        this.data = data;
    }

    public int get(int x, int y, int z) {
        int index = y << 8 | z << 4 | x;
        return data[index >> 1] >> 4 * (index & 1) & 15;
    }

    public void set(int x, int y, int z, int value) {
        int index = y << 8 | z << 4 | x;
        int shift = 4 * (index & 1);
        data[index >> 1] = (byte) (data[index >> 1] & ~(15 << shift) | (value & 15) << shift);
    }

    public byte[] getData() {
        return data;
    }
}
