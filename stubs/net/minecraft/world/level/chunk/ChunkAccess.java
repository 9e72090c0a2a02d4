// Stand-in for Minecraft (see README).
package net.minecraft.world.level.chunk;

import it.unimi.dsi.fastutil.longs.*;

import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public abstract class ChunkAccess {
    protected final ChunkPos chunkPos;
    /**
     * Blocks sit in a sparse map keyed by packed position, not in Minecraft's sections.
     */
    public final Long2ObjectLinkedOpenHashMap<BlockState> blocks = new Long2ObjectLinkedOpenHashMap<>();

    protected ChunkAccess(ChunkPos chunkPos) {
        this.chunkPos = chunkPos;
    }

    public ChunkPos getPos() {
        return chunkPos;
    }
}
