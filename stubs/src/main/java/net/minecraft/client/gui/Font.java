// Stand-in for Minecraft's Font: text drawn with a small AWT font.
package net.minecraft.client.gui;

import java.awt.Canvas;
import java.awt.FontMetrics;

import net.minecraft.network.chat.Component;

public class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);
    private final FontMetrics metrics = new Canvas().getFontMetrics(awtFont);
    public final int lineHeight = 9;

    public int width(String text) {
        return metrics.stringWidth(text);
    }

    public int width(Component text) {
        return width(text.getString());
    }
}
