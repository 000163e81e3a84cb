// Stand-in for Minecraft's RegistrySetBuilder: runs each bootstrap in order over shared entries.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }

    private final List<RegistryBootstrap<?>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(bootstrap);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<ResourceKey<?>, Object> build() {
        Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>();
        BootstapContext<Object> context = new BootstapContext<>() {
            @Override
            public Holder<Object> m_255272_(ResourceKey<Object> key, Object value) {
                entries.put(key, value);
                return new Holder<>(key, value);
            }

            @Override
            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
                // Ignores which registry is asked for: every lookup reads one map shared by all
                // registries, filled in bootstrap order.
                return new HolderGetter<>(entries);
            }
        };
        for (RegistryBootstrap bootstrap : bootstraps) bootstrap.run(context);
        return entries;
    }
}
