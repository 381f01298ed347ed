// Stand-in for Minecraft's Component: text, translated through the loaded lang files.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    int getColor();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
