// Stand-in for Minecraft (see README).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) {
        super(properties);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /**
     * A block with no item gives null, where Minecraft gives air.
     */
    public Item asItem() {
        return Item.BY_BLOCK.get(this);
    }

    public ResourceKey<LootTable> getLootTable() {
        if (properties.drops != null) {
            return properties.drops.getLootTable();
        }
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()));
    }
}
