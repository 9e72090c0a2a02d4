/*
 * Wraps a single sub-provider that runs under the BLOCK loot context set in a LootTableProvider.
 * The set of required tables is empty, and the caller's registry lookup future is passed straight
 * through.
 */
package day.pithos.ultrabrightlib.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/**
 * Data generator for loot tables. Block loot comes from UltrabrightBlockLootSubProvider.
 */
public class UltrabrightLootTableProvider {
    /**
     * Set.of() means no table is demanded by key. The constructor reference defers building the
     * sub-provider until the provider runs with the resolved lookup.
     */
    public static LootTableProvider create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        return new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(UltrabrightBlockLootSubProvider::new, LootContextParamSets.BLOCK)),
                lookupProvider);
    }
}
