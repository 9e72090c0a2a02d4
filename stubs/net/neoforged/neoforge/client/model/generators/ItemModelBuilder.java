// Stand-in for NeoForge (see README).
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.*;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    public ItemModelBuilder(ResourceLocation location) {
        super(location);
    }
}
