// Stand-in for Minecraft (see README).
package net.minecraft.world.level.block;

import net.minecraft.core.particles.*;

public class TorchBlock extends Block {
    /**
     * The particle is ignored here, while Minecraft keeps it.
     */
    public TorchBlock(SimpleParticleType flameParticle, Properties properties) {
        super(properties);
    }
}
