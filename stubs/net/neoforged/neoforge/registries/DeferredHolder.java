// Stand-in for NeoForge (see README).
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceLocation id;
    private T value;

    protected DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    void bind(Registry<R> registry, R value) {
        registry.register(id, value);
        this.value = (T) value;
    }

    @Override
    public T get() {
        // Null before binding in this stub, whereas NeoForge throws when an unbound value is read.
        return value;
    }

    @Override
    public R value() {
        return get();
    }
}
