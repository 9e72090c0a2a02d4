// Stand-in for Minecraft (see README).
package net.minecraft.data.loot;

import com.google.gson.*;

import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;

/**
 * Output pairs loot table keys with raw JSON, where Minecraft's takes LootTable.Builder values.
 */
public interface LootTableSubProvider {
    void generate(BiConsumer<ResourceKey<LootTable>, JsonObject> output);
}
