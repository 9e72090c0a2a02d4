// Stand-in for Minecraft (see README).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
    public int getLightEmission() {
        return getBlock.properties.lightEmission.applyAsInt(this);
    }
}
