// Stand-in for Minecraft's GuiGraphics: draws textures, text and fills on a BufferedImage, so a screen can be saved as a PNG.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final List<String> drawnText = new ArrayList<>();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        this.graphics = image.createGraphics();
    }

    public BufferedImage image() {
        return image;
    }

    /** Every text drawn so far, in order. */
    public List<String> drawnText() {
        return drawnText;
    }

    /** Moves what is drawn next; the host's stand-in for the pose stack. */
    public void translate(int x, int y) {
        graphics.translate(x, y);
    }

    /** Draws part of a texture from assets/<namespace>/<path> on the classpath; a missing texture fails. */
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        // A missing texture throws here, while Minecraft draws its missing-texture pattern
        // instead.
        String path = "/assets/" + texture.getNamespace() + "/" + texture.getPath();
        try (InputStream in = GuiGraphics.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing texture " + texture);
            graphics.drawImage(ImageIO.read(in).getSubimage(u, v, width, height), x, y, null);
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable texture " + texture, e);
        }
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawnText.add(text);
        graphics.setFont(font.awtFont);
        // The shadow is always a fixed dark grey here, while Minecraft darkens the text's own
        // colour to a quarter, so only white text gets the same shadow.
        if (dropShadow) {
            graphics.setColor(new Color(0x3F3F3F));
            graphics.drawString(text, x + 1, y + 8);
        }
        graphics.setColor(new Color(color));
        graphics.drawString(text, x, y + 7);
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    /** The text wrapped into lines no wider than lineWidth, one below the other. */
    public void drawWordWrap(Font font, FormattedText text, int x, int y, int lineWidth, int color) {
        for (String line : font.wrap(text.getString(), lineWidth)) {
            drawString(font, line, x, y, color, false);
            y += font.lineHeight;
        }
    }

    /** A tooltip box with the text in its colour, beside the mouse. */
    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        int x = mouseX + 12, y = mouseY - 12, width = font.width(text);
        fill(x - 3, y - 3, x + width + 3, y + font.lineHeight + 2, 0xF0100010);
        drawString(font, text, x, y, text.getColor(), true);
    }
}
