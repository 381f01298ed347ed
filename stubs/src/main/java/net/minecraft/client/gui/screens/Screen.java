// Stand-in for Minecraft's Screen: a title, a size and the font.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Font font;
    public int width, height;

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        // Builds a new Font on every init, whereas Minecraft reuses the client's single shared
        // font.
        this.font = new Font();
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    public void tick() {}

    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    public static boolean hasShiftDown() {
        return Minecraft.getInstance().shiftDown;
    }
}
