// Stand-in for Minecraft (see README).
package net.minecraft.world.level.lighting;

import it.unimi.dsi.fastutil.longs.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class LayerLightSectionStorage {
    private final LightLayer layer;
    protected final LightChunkGetter chunkSource;
    protected LongSet changedSections = new LongOpenHashSet();
    protected LongSet sectionsAffectedByLightUpdates = new LongOpenHashSet();
    protected volatile DataLayerStorageMap updatingSectionData = new DataLayerStorageMap();

    protected LayerLightSectionStorage(LightLayer layer, LightChunkGetter chunkSource) {
        this.layer = layer;
        this.chunkSource = chunkSource;
    }

    /**
     * The updating flag is ignored and the live map is read, while Minecraft picks between the
     * updating and visible copies.
     */
    protected DataLayer getDataLayer(long sectionPos, boolean updating) {
        return updatingSectionData.getLayer(sectionPos);
    }

    protected int getStoredLevel(long levelPos) {
        DataLayer data = getDataLayer(SectionPos.blockToSection(levelPos), true);
        return data == null ? 0 : data.get(BlockPos.getX(levelPos) & 15, BlockPos.getY(levelPos) & 15, BlockPos.getZ(levelPos) & 15);
    }

    protected void setStoredLevel(long levelPos, int lightLevel) {
        long sectionPos = SectionPos.blockToSection(levelPos);
        // Only this section is marked, while Minecraft also copies the layer and records
        // neighbouring sections.
        changedSections.add(sectionPos);
        DataLayer data = updatingSectionData.map.computeIfAbsent(sectionPos, k -> new DataLayer());
        data.set(BlockPos.getX(levelPos) & 15, BlockPos.getY(levelPos) & 15, BlockPos.getZ(levelPos) & 15, lightLevel);
    }
}
