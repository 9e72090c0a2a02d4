// Stand-in for Minecraft (see README).
package net.minecraft.world.level.lighting;

import it.unimi.dsi.fastutil.longs.*;

import net.minecraft.world.level.chunk.*;

public class DataLayerStorageMap {
    final Long2ObjectOpenHashMap<DataLayer> map = new Long2ObjectOpenHashMap<>();

    public DataLayer getLayer(long sectionPos) {
        return map.get(sectionPos);
    }
}
