/*
 * Generates item models, giving the ultrabright torch item a flat model that reuses the torch
 * block's texture.
 */
package day.pithos.ultrabrightlib.datagen;

import day.pithos.ultrabrightlib.UltrabrightLib;
import day.pithos.ultrabrightlib.registries.UltrabrightItems;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Data generator for item models.
 */
public class UltrabrightItemModelProvider extends ItemModelProvider {
    public UltrabrightItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, UltrabrightLib.MODID, existingFileHelper);
    }

    @Override
    protected void registerModels() {
        torch(UltrabrightItems.ULTRABRIGHT_TORCH_ITEM);
    }

    /**
     * Builds a model named by the item's full key (ultrabrightlib:<path>) whose parent is
     * item/generated, so the texture becomes a flat sprite in hand and inventory.
     */
    public ItemModelBuilder torch(DeferredItem<?> item) {
        // requireNonNull raises an exception at once if no key is returned, instead of failing
        // later on getPath.
        ResourceLocation torch = Objects.requireNonNull(BuiltInRegistries.ITEM.getKey(item.get()));
        // The single layer0 texture points at block/<item path>, so the item and block textures
        // are only shared while the item and block registry paths match.
        return getBuilder(torch.toString())
                .parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", modLoc("block/" + torch.getPath()));
    }
}
