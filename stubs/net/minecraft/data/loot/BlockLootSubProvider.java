// Stand-in for Minecraft (see README).
package net.minecraft.data.loot;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceKey<LootTable>, JsonObject> map = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
    }

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    /**
     * The game adds a survives_explosion condition unless the item is explosion-resistant; this
     * stub adds none and ignores the constructor's set.
     */
    public void dropSelf(Block block) {
        map.put(block.getLootTable(), JsonParser.parseString("{\"pools\": [{\"rolls\": 1, \"entries\": [{\"type\": \"minecraft:item\", \"name\": \""
                + BuiltInRegistries.ITEM.getKey(block.asItem()) + "\"}]}]}").getAsJsonObject());
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, JsonObject> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            ResourceKey<LootTable> key = block.getLootTable();
            if (!map.containsKey(key)) {
                throw new IllegalStateException("Missing loottable '" + key.location() + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
            }
        }
        map.forEach(output);
    }
}
