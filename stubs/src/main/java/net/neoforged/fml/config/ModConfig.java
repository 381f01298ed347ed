// Stand-in for NeoForge's ModConfig: a registered config spec, its type and its file.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String modId) {
    public String getFileName() {
        return modId + "-" + type.name().toLowerCase() + ".toml";
    }

    /**
     * Only COMMON exists here, while NeoForge's Type also has CLIENT and SERVER.
     */
    public enum Type {
        COMMON
    }
}
