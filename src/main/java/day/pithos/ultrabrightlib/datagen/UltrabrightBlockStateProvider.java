/*
 * Generates blockstate and model files for the standing and wall torch pair, deriving model names
 * and texture paths from each block's registry key.
 */
package day.pithos.ultrabrightlib.datagen;

import day.pithos.ultrabrightlib.UltrabrightLib;
import day.pithos.ultrabrightlib.registries.UltrabrightBlocks;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Data generator for block states and models.
 */
public class UltrabrightBlockStateProvider extends BlockStateProvider {
    public UltrabrightBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, UltrabrightLib.MODID, exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        torch(UltrabrightBlocks.ULTRABRIGHT_TORCH.get(),
                UltrabrightBlocks.ULTRABRIGHT_WALL_TORCH.get());
    }

    /**
     * Both blocks must already be registered, because their registry paths name the models and
     * locate the shared texture at block/<torch path> in this mod's namespace.
     */
    public void torch(Block torch, Block wallTorch) {
        ResourceLocation torchKey = BuiltInRegistries.BLOCK.getKey(torch);
        ResourceLocation wallTorchKey = BuiltInRegistries.BLOCK.getKey(wallTorch);

        // Cutout rendering draws the torch texture's transparent pixels as holes rather than as
        // solid colour.
        var torchModel = models().torch(torchKey.getPath(), modLoc("block/" + torchKey.getPath()))
                .renderType(RenderType.CUTOUT.name);

        // The wall torch reuses the standing torch's texture
        var wallTorchModel = models().torchWall(wallTorchKey.getPath(), modLoc("block/" + torchKey.getPath()))
                .renderType(RenderType.CUTOUT.name);

        simpleBlock(torch, torchModel);
        // The y-rotation is the facing's angle plus the 90 offset, modulo 360; for example, a
        // north-facing wall torch (180) gets 270.
        horizontalBlock(wallTorch, wallTorchModel, 90);
    }
}
