// Stand-in for NeoForge (see README).
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;

import net.minecraft.resources.*;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    final JsonObject json = new JsonObject();
    private final JsonObject textures = new JsonObject();

    protected ModelBuilder(ResourceLocation location) {
        super(location);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T parent(ModelFile parent) {
        json.addProperty("parent", parent.getLocation().toString());
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        // The texture is never checked here, unlike NeoForge, which rejects a texture that no
        // known pack holds.
        textures.addProperty(key, texture.toString());
        json.add("textures", textures);
        return self();
    }

    public T renderType(String renderType) {
        json.addProperty("render_type", ResourceLocation.parse(renderType).toString());
        return self();
    }
}
