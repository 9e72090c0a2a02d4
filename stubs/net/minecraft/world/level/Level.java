// Stand-in for Minecraft (see README).
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;

public abstract class Level implements LevelAccessor {
    public final Long2ObjectLinkedOpenHashMap<LevelChunk> chunks = new Long2ObjectLinkedOpenHashMap<>();

    /**
     * These are fixed values here, while Minecraft derives them from the dimension's height.
     */
    public int getMinSection() {
        return -4;
    }

    public int getMaxSection() {
        return 20;
    }

    public LevelChunk getChunk(int x, int z) {
        return chunks.computeIfAbsent(ChunkPos.asLong(x, z), k -> new LevelChunk(new ChunkPos(x, z)));
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // An unset position gives null, where Minecraft gives air.
        return getChunk(pos.getX() >> 4, pos.getZ() >> 4).blocks.get(pos.asLong());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        getChunk(pos.getX() >> 4, pos.getZ() >> 4).blocks.put(pos.asLong(), state);
        return true;
    }
}
