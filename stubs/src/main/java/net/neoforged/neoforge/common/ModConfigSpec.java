// Stand-in for NeoForge's ModConfigSpec: integer values with comments and ranges, kept in a TOML file by night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<IntValue> values;

    private ModConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    /** Reads the file, writing defaults for what is missing or out of range, and keeps what it read. */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
            config.load();
            for (IntValue value : values) {
                Object read = config.get(value.path);
                // An out-of-range number falls back to the default here, while NeoForge clamps it
                // to the nearer bound: with range 1 ~ 10 and 20 in the file, this stub keeps the
                // default and NeoForge keeps 10.
                value.current = read instanceof Number n && n.longValue() >= value.min && n.longValue() <= value.max ? n.intValue() : value.defaultValue;
                config.set(value.path, value.current);
                config.setComment(value.path, value.comment);
            }
            config.save();
        }
    }

    public static class IntValue {
        private final String path, comment;
        private final int defaultValue, min, max;
        private Integer current;

        IntValue(String path, String comment, int defaultValue, int min, int max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public int get() {
            if (current == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return current;
        }
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(path, " " + comment + "\n Range: " + min + " ~ " + max, defaultValue, min, max);
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }
}
