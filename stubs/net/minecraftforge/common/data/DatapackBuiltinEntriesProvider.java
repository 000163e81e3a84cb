// Stand-in for Forge's DatapackBuiltinEntriesProvider: keeps the entries the bootstraps yield.
package net.minecraftforge.common.data;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final RegistrySetBuilder builder;
    public Map<ResourceKey<?>, Object> entries;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder builder, Set<String> modIds) {
        this.builder = builder;
    }

    /**
     * Output and mod ids go unused; Forge writes entries as JSON, this stub writes none.
     */
    @Override
    public void run() {
        entries = builder.build();
    }
}
