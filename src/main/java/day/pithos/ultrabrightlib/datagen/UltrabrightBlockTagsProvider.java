/*
 * Generates block tags, adding the ultrabright standing torch to the vanilla wall post override
 * tag.
 */
package day.pithos.ultrabrightlib.datagen;

import day.pithos.ultrabrightlib.UltrabrightLib;
import day.pithos.ultrabrightlib.registries.UltrabrightBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Data generator for block tags.
 */
public class UltrabrightBlockTagsProvider extends BlockTagsProvider {
    public UltrabrightBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, UltrabrightLib.MODID, existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Blocks in this tag make a wall beneath them keep its centre post, so a wall topped by
        // this torch renders like one topped by a vanilla torch.
        tag(BlockTags.WALL_POST_OVERRIDE)
                .add(UltrabrightBlocks.ULTRABRIGHT_TORCH.get());
    }
}
