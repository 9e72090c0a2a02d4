package day.pithos.ultrabrightlib.light;

import java.util.Arrays;

/**
 * Extended light data storage for a section using a flat byte array.
 * 
 * <p>Storage format: Each byte stores one block's light level, indexed by
 * {@code y << 8 | z << 4 | x}. Values are read back as unsigned bytes.
 */
public class ExtendedLightData {
    /**
     * Data array for each block's light level.
     */
    private volatile byte[] data;
    /**
     * Default value for initialization.
     */
    private final int defaultValue;
    
    /**
     * Creates a new extended light data with all values as zero.
     */
    public ExtendedLightData() {
        this(0);
    }
    
    /**
     * Creates a new extended light data with all values as the default value.
     *
     * @param defaultValue the default light level
     */
    public ExtendedLightData(int defaultValue) {
        this.defaultValue = defaultValue;
        this.data = new byte[SECTION_SIZE];
        if (defaultValue != 0) {
            // Only the low 8 bits are kept, so 300 is stored as 44. A zero default needs no fill
            // because new arrays start zeroed.
            Arrays.fill(data, (byte) (defaultValue & 0xFF));
        }
    }
    
    /**
     * Creates extended light data from a copy of an existing byte array.
     *
     * @param data the byte array (must be exactly 4096 bytes)
     * @throws IllegalArgumentException if data.length != SECTION_SIZE
     */
    public ExtendedLightData(byte[] data) {
        this.defaultValue = 0;
        if (data.length != SECTION_SIZE) {
            throw new IllegalArgumentException(
                    "ExtendedLightData should be " + SECTION_SIZE + " bytes, not: " + data.length);
        }
        // Cloned so that later writes to the caller's array do not change this section.
        this.data = data.clone();
    }
    
    private static int getIndex(int x, int y, int z) {
        // x, y and z must each be in 0–15. Larger values bleed into the next field or go past
        // 4095. Example: (1, 2, 3) gives 512 + 48 + 1 = 561.
        return y << 8 | z << 4 | x;
    }
    
    public int get(int x, int y, int z) {
        return get(getIndex(x, y, z));
    }
    
    private int get(int index) {
        // Masked to unsigned, so stored values read back as 0–255. Without the mask, anything
        // above 127 would come back negative.
        return data[index] & 0xFF;
    }
    
    public void set(int x, int y, int z, int value) {
        set(getIndex(x, y, z), value);
    }
    
    private void set(int index, int value) {
        // Values wrap modulo 256, so 256 is stored as 0.
        data[index] = (byte) (value & 0xFF);
    }
    
    public void fill(int value) {
        Arrays.fill(data, (byte) (value & 0xFF));
    }
    
    /**
     * Returns the underlying data array.
     * For serialization and advanced use only.
     *
     * @return the byte array
     */
    public byte[] getData() {
        // This is the live array, so writes to it change this section directly.
        return data;
    }
    
    /**
     * Creates a copy of this extended light data.
     *
     * @return a new ExtendedLightData with same values
     */
    public ExtendedLightData copy() {
        return new ExtendedLightData(data.clone());
    }
    
    /**
     * Checks whether every block has a light level of zero.
     *
     * @return true if no block has a non-zero light level
     */
    public boolean isEmpty() {
        // A non-empty section can return early, but an empty one always costs all 4096 reads.
        for (byte b : data) {
            if (b != 0) return false;
        }
        return true;
    }
    
    /**
     * The size of a section (16x16x16 = 4096 blocks).
     */
    public static final int SECTION_SIZE = 16 * 16 * 16;
}
