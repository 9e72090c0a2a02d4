// Stand-in for NeoForge (see README).
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.*;

public class BlockModelBuilder extends ModelBuilder<BlockModelBuilder> {
    public BlockModelBuilder(ResourceLocation location) {
        super(location);
    }
}
