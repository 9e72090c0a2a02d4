/*
 * Generates the block loot tables, giving the ultrabright torch a loot table that drops the block
 * itself.
 */
package day.pithos.ultrabrightlib.datagen;

import day.pithos.ultrabrightlib.registries.UltrabrightBlocks;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;

/**
 * Data generator for block loot tables.
 */
public class UltrabrightBlockLootSubProvider extends BlockLootSubProvider {
    protected UltrabrightBlockLootSubProvider(HolderLookup.Provider lookupProvider) {
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), lookupProvider);
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The method reference turns the stream into an Iterable whose iterator() builds a fresh
        // stream each time, so the list of every block in the mod's block registry can be walked
        // more than once.
        return UltrabrightBlocks.BLOCK_REGISTRY.getEntries().stream()
                .map(Holder::value)
                ::iterator;
    }

    @Override
    protected void generate() {
        dropSelf(UltrabrightBlocks.ULTRABRIGHT_TORCH.get());
    }
}
