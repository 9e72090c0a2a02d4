// Stand-in for Minecraft (see README).
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public void register(ResourceLocation id, T value) {
        byId.put(id, value);
        byValue.put(value, id);
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    /**
     * Unknown ids give null here, while the game's block registry gives air.
     */
    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }
}
