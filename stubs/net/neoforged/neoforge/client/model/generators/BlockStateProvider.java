// Stand-in for NeoForge (see README).
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;

import java.io.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.common.data.*;

public abstract class BlockStateProvider extends ModelProvider<BlockModelBuilder> {
    private final Map<Block, JsonObject> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        super(output, modid, "block", BlockModelBuilder::new, exFileHelper);
    }

    protected abstract void registerStatesAndModels();

    @Override
    protected void registerModels() {
        registerStatesAndModels();
    }

    /**
     * The provider itself is returned here, while NeoForge returns a separate block model
     * provider.
     */
    public ModelProvider<BlockModelBuilder> models() {
        return this;
    }

    private JsonObject variant(Block block, String key, ModelFile model) {
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.getLocation().toString());
        registeredBlocks.computeIfAbsent(block, b -> new JsonObject()).add(key, variant);
        return variant;
    }

    public void simpleBlock(Block block, ModelFile model) {
        variant(block, "", model);
    }

    public void horizontalBlock(Block block, ModelFile model, int angleOffset) {
        for (Direction facing : Direction.values()) {
            if (facing.getStepY() == 0) {
                // The y rotation is written even when it is 0, while NeoForge leaves out zero
                // rotations.
                variant(block, "facing=" + facing.name().toLowerCase(), model).addProperty("y", ((int) facing.toYRot() + angleOffset) % 360);
            }
        }
    }

    @Override
    public void run() throws IOException {
        super.run();
        for (Map.Entry<Block, JsonObject> block : registeredBlocks.entrySet()) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block.getKey());
            JsonObject json = new JsonObject();
            json.add("variants", block.getValue());
            output.writeJson("assets/" + id.getNamespace() + "/blockstates/" + id.getPath() + ".json", json);
        }
    }
}
