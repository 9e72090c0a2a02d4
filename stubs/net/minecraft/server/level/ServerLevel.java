// Stand-in for Minecraft (see README).
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.lighting.*;

public class ServerLevel extends Level {
    private final LightEngine lightEngine = new LightEngine(() -> this);

    public LightEngine getLightEngine() {
        return lightEngine;
    }

    /**
     * This always returns true and relights at once, while Minecraft can return false and defers
     * light updates.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        super.setBlock(pos, state, flags);
        lightEngine.checkBlock(pos);
        return true;
    }
}
