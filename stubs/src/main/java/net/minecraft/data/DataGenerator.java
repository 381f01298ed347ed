// Stand-in for Minecraft's DataGenerator: runs each added provider into the output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output) {
        this.packOutput = new PackOutput(output);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Runs every provider and returns the names of those that ran. */
    public List<String> run() {
        // Writes every file on each run, where Minecraft's cache skips files whose hash is
        // unchanged.
        CachedOutput output = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
        };
        List<String> names = new ArrayList<>();
        for (DataProvider provider : providers) {
            provider.run(output).join();
            names.add(provider.getName());
        }
        return names;
    }
}
