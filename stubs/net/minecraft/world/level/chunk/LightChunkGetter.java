// Stand-in for Minecraft (see README).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;

public interface LightChunkGetter {
    LevelAccessor getLevel();
}
