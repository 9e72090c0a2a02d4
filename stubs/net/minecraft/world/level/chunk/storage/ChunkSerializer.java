// Stand-in for Minecraft (see README).
package net.minecraft.world.level.chunk.storage;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

/**
 * Chunks are saved as a flat list of block ids by packed position plus block light per section, a
 * layout Minecraft's chunk format does not use.
 */
public class ChunkSerializer {
    /**
     * The POI manager and storage info are ignored, and only block light is restored.
     */
    public static LevelChunk read(ServerLevel level, PoiManager poiManager, RegionStorageInfo regionStorageInfo, ChunkPos pos, CompoundTag tag) {
        LevelChunk chunk = level.getChunk(pos.x, pos.z);
        ListTag blocks = tag.getList("blocks", Tag.TAG_COMPOUND);
        for (int i = 0; i < blocks.size(); i++) {
            chunk.blocks.put(blocks.getCompound(i).getLong("pos"),
                    BuiltInRegistries.BLOCK.get(ResourceLocation.parse(blocks.getCompound(i).getString("id"))).defaultBlockState());
        }
        ListTag sections = tag.getList("sections", Tag.TAG_COMPOUND);
        for (int i = 0; i < sections.size(); i++) {
            CompoundTag section = sections.getCompound(i);
            level.getLightEngine().queueSectionData(SectionPos.asLong(pos.x, section.getByte("Y"), pos.z), new DataLayer(section.getByteArray("BlockLight").clone()));
        }
        return chunk;
    }

    public static CompoundTag write(ServerLevel level, ChunkAccess chunk) {
        ChunkPos pos = chunk.getPos();
        CompoundTag tag = new CompoundTag();
        tag.putInt("xPos", pos.x);
        tag.putInt("zPos", pos.z);
        ListTag blocks = new ListTag();
        chunk.blocks.forEach((at, state) -> {
            CompoundTag block = new CompoundTag();
            block.putLong("pos", at);
            block.putString("id", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
            blocks.add(block);
        });
        tag.put("blocks", blocks);
        ListTag sections = new ListTag();
        for (int y = level.getMinSection(); y < level.getMaxSection(); y++) {
            DataLayer light = level.getLightEngine().getDataLayerData(SectionPos.asLong(pos.x, y, pos.z));
            if (light != null) {
                CompoundTag section = new CompoundTag();
                section.putByte("Y", (byte) y);
                section.putByteArray("BlockLight", light.getData().clone());
                sections.add(section);
            }
        }
        tag.put("sections", sections);
        return tag;
    }
}
