// Stand-in for Minecraft's CachedOutput: where a data provider writes its files.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

public interface CachedOutput {
    /**
     * Takes no hash code, unlike Minecraft's.
     */
    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
