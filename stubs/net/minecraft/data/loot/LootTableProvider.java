// Stand-in for Minecraft (see README).
package net.minecraft.data.loot;

import com.google.gson.*;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    /**
     * requiredTables is ignored here, whereas the game's provider fails the run if a required
     * table is missing and also validates each table.
     */
    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public void run() throws IOException {
        Map<ResourceKey<LootTable>, JsonObject> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().apply(registries.join()).generate((key, table) -> {
                table.addProperty("type", entry.paramSet().type());
                tables.put(key, table);
            });
        }
        for (Map.Entry<ResourceKey<LootTable>, JsonObject> table : tables.entrySet()) {
            output.writeJson("data/" + table.getKey().location().getNamespace() + "/loot_table/" + table.getKey().location().getPath() + ".json", table.getValue());
        }
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
