// Stand-in for NeoForge (see README).
package net.neoforged.neoforge.client.model.generators;

import java.io.*;
import java.util.*;
import java.util.function.*;

import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.common.data.*;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final String folder;
    private final Function<ResourceLocation, T> factory;
    final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    /**
     * The ExistingFileHelper is ignored here, while NeoForge uses it to track generated models and
     * to check that parents exist.
     */
    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        ResourceLocation id = path.contains(":") ? ResourceLocation.parse(path) : modLoc(path);
        String outputPath = id.getPath().contains("/") ? id.getPath() : folder + "/" + id.getPath();
        return generatedModels.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), outputPath), factory);
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public T torch(String name, ResourceLocation torch) {
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile("block/template_torch")).texture("torch", torch);
    }

    public T torchWall(String name, ResourceLocation torch) {
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile("block/template_torch_wall")).texture("torch", torch);
    }

    @Override
    public void run() throws IOException {
        // Models from an earlier run stay in the map here, whereas NeoForge clears it before
        // registerModels.
        registerModels();
        for (T model : generatedModels.values()) {
            output.writeJson("assets/" + model.location.getNamespace() + "/models/" + model.location.getPath() + ".json", model.json);
        }
    }
}
