// Stand-in for Minecraft's Font: text drawn with a small AWT font.
package net.minecraft.client.gui;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;

public class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);
    private final FontMetrics metrics = new Canvas().getFontMetrics(awtFont);
    public final int lineHeight = 9;

    /**
     * Widths come from an 8-point AWT monospaced font rather than Minecraft's glyph widths, so
     * measured text lengths differ from the game's.
     */
    public int width(String text) {
        return metrics.stringWidth(text);
    }

    public int width(Component text) {
        return width(text.getString());
    }

    public int wordWrapHeight(FormattedText text, int maxWidth) {
        return wrap(text.getString(), maxWidth).size() * lineHeight;
    }

    /** The text broken at spaces into lines no wider than maxWidth, but for a word wider on its own. */
    List<String> wrap(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        String line = "";
        for (String word : text.split(" ")) {
            String joined = line.isEmpty() ? word : line + " " + word;
            if (line.isEmpty() || width(joined) <= maxWidth) {
                line = joined;
            } else {
                lines.add(line);
                line = word;
            }
        }
        lines.add(line);
        return lines;
    }
}
