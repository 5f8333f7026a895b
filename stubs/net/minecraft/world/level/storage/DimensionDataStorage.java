// Stand-in for the game's DimensionDataStorage: each SavedData is a plain <name>.properties file, not NBT.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class DimensionDataStorage {
    private final File folder;
    private final Map<String, SavedData> held = new HashMap<>();

    public DimensionDataStorage(File folder) { this.folder = folder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) held.computeIfAbsent(name, key -> {
            File file = new File(folder, key + ".properties");
            if (!file.exists()) return create.get();
            CompoundTag tag = new CompoundTag();
            // A file that can't be read throws here, unlike the game, which logs the error and
            // falls back to creating fresh data.
            try (FileReader in = new FileReader(file)) { tag.load(in); } catch (IOException e) { throw new UncheckedIOException(e); }
            return load.apply(tag);
        });
    }

    public void save() throws IOException {
        folder.mkdirs();
        for (Map.Entry<String, SavedData> entry : held.entrySet()) {
            if (!entry.getValue().dirty) continue;
            try (FileWriter out = new FileWriter(new File(folder, entry.getKey() + ".properties"))) {
                entry.getValue().m_7176_(new CompoundTag()).store(out, null);
            }
            entry.getValue().dirty = false;
        }
    }
}
