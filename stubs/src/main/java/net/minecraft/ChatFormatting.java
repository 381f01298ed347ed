// Stand-in for Minecraft's ChatFormatting: the formatting codes and their colours.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public enum ChatFormatting {
    /**
     * Only seven of Minecraft's formatting codes exist here; the real enum also has the other
     * colours, such as BLACK and AQUA.
     */
    GRAY('7', 0xAAAAAA), DARK_RED('4', 0xAA0000), RED('c', 0xFF5555), GOLD('6', 0xFFAA00), YELLOW('e', 0xFFFF55),
    WHITE('f', 0xFFFFFF), BOLD('l', null);

    private final char code;
    @Nullable
    private final Integer color;

    ChatFormatting(char code, @Nullable Integer color) {
        this.code = code;
        this.color = color;
    }

    public char getChar() {
        return code;
    }

    @Nullable
    public Integer getColor() {
        return color;
    }
}
