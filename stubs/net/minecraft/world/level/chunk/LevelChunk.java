// Stand-in for Minecraft (see README).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;

public class LevelChunk extends ChunkAccess {
    public LevelChunk(ChunkPos pos) {
        super(pos);
    }
}
