package day.pithos.ultrabrightlib.light;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.Level;

/**
 * Manager for extended light data.
 * 
 * <p>This class maintains all extended light data for a single level (dimension),
 * stored per section in ExtendedLightData objects.
 * 
 * <p><b>Thread Safety:</b> Sections and levels are kept in concurrent maps.
 */
public final class ExtendedLightDataManager {
    
    /**
     * Storage for extended light data indexed by section position.
     * Uses concurrent HashMap for thread-safe access.
     */
    private final Map<Long, ExtendedLightData> storage;
    
    /**
     * NBT key for custom light in chunk serialization.
     */
    public static final String NBT_KEY = "ultrabrightlib:extended_light";
    
    /**
     * Map of level instances to their manager instances.
     */
    private static final Map<Level, ExtendedLightDataManager> BY_LEVEL = new ConcurrentHashMap<>();
    
    /**
     * Private constructor.
     */
    private ExtendedLightDataManager() {
        this.storage = new ConcurrentHashMap<>();
    }
    
    /**
     * Gets the manager for a specific level.
     * Creates it if it doesn't exist.
     *
     * @param level the level
     * @return the manager for that level
     */
    public static ExtendedLightDataManager forLevel(Level level) {
        // An entry stays here until remove() is called for that level, and it keeps both the level
        // and its sections referenced.
        return BY_LEVEL.computeIfAbsent(level, k -> new ExtendedLightDataManager());
    }
    
    /**
     * Removes the manager for a specific level and clears its data.
     *
     * @param level the level
     */
    public static void remove(Level level) {
        ExtendedLightDataManager manager = BY_LEVEL.remove(level);
        if (manager != null) {
            // Cleared too, so code still holding this manager does not keep reading old sections.
            manager.clear();
        }
    }
    
    /**
     * Gets the extended light data for a section.
     * Returns null if no data exists for this section.
     *
     * @param sectionPosLong the section position as a long
     * @return the light data, or null if not present
     */
    public ExtendedLightData get(long sectionPosLong) {
        // Null for a section that was never written or loaded.
        return storage.get(sectionPosLong);
    }
    
    /**
     * Gets or creates extended light data for a section.
     * Creates empty data if it doesn't exist.
     *
     * @param sectionPosLong the section position as a long
     * @return the light data
     */
    public ExtendedLightData getOrCreate(long sectionPosLong) {
        // computeIfAbsent means concurrent first callers for a section all get the same instance.
        return storage.computeIfAbsent(sectionPosLong, k -> new ExtendedLightData());
    }
    
    /**
     * Gets the extended light level at a specific block position.
     *
     * @param pos the block position
     * @return the light level at that position, or 0 if the section has no data
     */
    public int getLightLevel(BlockPos pos) {
        // The section coordinate is the block coordinate shifted right by 4, e.g. block x = -1 is
        // in section -1.
        long sectionPos = SectionPos.blockToSection(pos.asLong());
        ExtendedLightData data = storage.get(sectionPos);
        if (data == null) {
            return 0;
        }
        
        // Keeps the low 4 bits, so the result is always 0–15, even for negative coordinates: x =
        // -1 gives 15.
        int localX = SectionPos.sectionRelative(pos.getX());
        int localY = SectionPos.sectionRelative(pos.getY());
        int localZ = SectionPos.sectionRelative(pos.getZ());
        return data.get(localX, localY, localZ);
    }
    
    /**
     * Sets the extended light level at a specific block position.
     *
     * @param pos the block position
     * @param level the light level
     */
    public void setLightLevel(BlockPos pos, int level) {
        long sectionPos = SectionPos.blockToSection(pos.asLong());
        // A section is created on the first write, even if the level written is 0. Sections that
        // hold only zeros are left out by serialize.
        ExtendedLightData data = getOrCreate(sectionPos);
        
        int localX = SectionPos.sectionRelative(pos.getX());
        int localY = SectionPos.sectionRelative(pos.getY());
        int localZ = SectionPos.sectionRelative(pos.getZ());
        data.set(localX, localY, localZ, level);
    }
    
    /**
     * Removes extended light data for a section.
     *
     * @param sectionPosLong the section position as a long
     */
    public void removeSection(long sectionPosLong) {
        storage.remove(sectionPosLong);
    }
    
    /**
     * Removes all extended light data for a chunk.
     *
     * @param chunkX the chunk X coordinate
     * @param chunkZ the chunk Z coordinate
     * @param minSection the minimum section Y
     * @param maxSection the maximum section Y (exclusive)
     */
    public void removeChunk(int chunkX, int chunkZ, int minSection, int maxSection) {
        // maxSection is exclusive, so min 0 and max 4 removes sections 0, 1, 2 and 3.
        for (int y = minSection; y < maxSection; y++) {
            storage.remove(SectionPos.asLong(chunkX, y, chunkZ));
        }
    }
    
    /**
     * Gets all extended light data for a chunk as NBT.
     * Data is only included for sections that have non-empty data.
     *
     * @param chunkX the chunk X coordinate
     * @param chunkZ the chunk Z coordinate
     * @param minSection the minimum section Y
     * @param maxSection the maximum section Y (exclusive)
     * @return a NBT ListTag containing the data, or null if no data exists
     */
    public ListTag serialize(int chunkX, int chunkZ, int minSection, int maxSection) {
        ListTag list = new ListTag();
        boolean hasData = false;
        
        for (int y = minSection; y < maxSection; y++) {
            long sectionPos = SectionPos.asLong(chunkX, y, chunkZ);
            ExtendedLightData data = storage.get(sectionPos);
            if (data != null && !data.isEmpty()) {
                CompoundTag tag = new CompoundTag();
                // The section Y is stored as a single byte, so values outside -128..127 wrap.
                tag.putByte("Y", (byte) y);
                tag.putByteArray("data", data.getData().clone());
                list.add(tag);
                hasData = true;
            }
        }
        
        // Returns null instead of an empty list, so a chunk with no extended light can leave out
        // the key.
        return hasData ? list : null;
    }
    
    /**
     * Loads all extended light data for a chunk from NBT.
     * Entries whose data is not exactly one section in size are skipped.
     *
     * @param chunkX the chunk X coordinate
     * @param chunkZ the chunk Z coordinate
     * @param tag the NBT compound tag containing the data
     */
    public void deserialize(int chunkX, int chunkZ, CompoundTag tag) {
        // A missing tag or key leaves any sections already in storage unchanged.
        if (tag == null || !tag.contains(NBT_KEY, Tag.TAG_LIST)) {
            return;
        }
        
        // A list whose elements are not compounds is read as empty.
        ListTag list = tag.getList(NBT_KEY, Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            // getByte sign-extends, so negative section Y values written by serialize come back
            // correctly.
            int y = entry.getByte("Y");
            byte[] data = entry.getByteArray("data");
            // Wrong-sized entries are skipped silently, where the constructor would throw.
            if (data.length == ExtendedLightData.SECTION_SIZE) {
                long sectionPos = SectionPos.asLong(chunkX, y, chunkZ);
                // Replaces any section already held at this position. The constructor keeps its
                // own copy of the array.
                storage.put(sectionPos, new ExtendedLightData(data));
            }
        }
    }
    
    /**
     * Clears all stored data.
     */
    public void clear() {
        storage.clear();
    }
}
