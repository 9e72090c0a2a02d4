// Stand-in for Minecraft (see README).
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public interface LevelAccessor {
    BlockState getBlockState(BlockPos pos);
}
