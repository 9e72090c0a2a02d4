// Stand-in for Minecraft (see README).
package net.minecraft.nbt;

import java.util.*;

/**
 * Holds plain Java values rather than Tag instances, unlike Minecraft.
 */
public class CompoundTag implements Tag {
    private final HashMap<String, Object> tags = new HashMap<>();

    public Object put(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void putByte(String key, byte value) {
        tags.put(key, value);
    }

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public void putLong(String key, long value) {
        tags.put(key, value);
    }

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    public void putByteArray(String key, byte[] value) {
        tags.put(key, value);
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    /**
     * Compares exact ids, so 99, which matches any number in Minecraft, never matches here.
     */
    public boolean contains(String key, int type) {
        return Tag.idOf(tags.get(key)) == type;
    }

    private Object get(String key, Object empty) {
        Object value = tags.get(key);
        return value != null && value.getClass() == empty.getClass() ? value : empty;
    }

    public byte getByte(String key) {
        return (Byte) get(key, (byte) 0);
    }

    public int getInt(String key) {
        return (Integer) get(key, 0);
    }

    public long getLong(String key) {
        return (Long) get(key, 0L);
    }

    public String getString(String key) {
        return (String) get(key, "");
    }

    public byte[] getByteArray(String key) {
        return (byte[]) get(key, new byte[0]);
    }

    public ListTag getList(String key, int type) {
        return tags.get(key) instanceof ListTag list && (list.size() == 0 || Tag.idOf(list.get(0)) == type) ? list : new ListTag();
    }
}
