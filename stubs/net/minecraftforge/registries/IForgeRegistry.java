// Stand-in for Forge's IForgeRegistry: the entries of one registry by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    /**
     * Filled directly; Forge's IForgeRegistry is an interface with no such map.
     */
    public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public IForgeRegistry(String name) {
        this.key = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", name));
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    public V getValue(ResourceLocation id) {
        return entries.get(id);
    }
}
