// Stand-in for Minecraft (see README).
package net.minecraft.world.level.block;

import net.minecraft.core.particles.*;

public class WallTorchBlock extends TorchBlock {
    public WallTorchBlock(SimpleParticleType flameParticle, Properties properties) {
        super(flameParticle, properties);
    }
}
