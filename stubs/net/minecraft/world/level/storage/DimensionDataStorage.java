// Stand-in for Minecraft's DimensionDataStorage: loads data/<name>.dat or creates it; saves what is dirty.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            Path file = folder.resolve(n + ".dat");
            try {
                // Files hold text lines through CompoundTag.fromLines and toLines, where the game
                // reads and writes compressed NBT.
                return Files.exists(file) ? load.apply(CompoundTag.fromLines(Files.readAllLines(file))) : create.get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public void save() throws IOException {
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            if (!entry.getValue().dirty) continue;
            Files.createDirectories(folder);
            Files.write(folder.resolve(entry.getKey() + ".dat"), entry.getValue().m_7176_(new CompoundTag()).toLines());
            entry.getValue().dirty = false;
        }
    }
}
