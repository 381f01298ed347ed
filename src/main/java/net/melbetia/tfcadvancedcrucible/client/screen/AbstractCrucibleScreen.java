/*
 * Draws the crucible screens on the client and asks the server to speed up pouring while shift is
 * held. Each subclass passes a texture name and layout numbers to the constructor. From then on,
 * renderBg, renderLabels and renderTooltip read the block entity that the menu holds every frame.
 * containerTick runs once per client tick and sends PourFasterPacket through PacketHandler. Only
 * containerTick changes the cooldown field, which limits how often that packet goes out.
 */
package net.melbetia.tfcadvancedcrucible.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.dries007.tfc.common.component.mold.IMold;
import net.dries007.tfc.common.container.BlockEntityContainer;
import net.dries007.tfc.common.container.slot.CallbackSlot;
import net.dries007.tfc.config.TFCConfig;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.fluids.FluidStack;
import net.melbetia.tfcadvancedcrucible.TFCAdvancedCrucible;
import net.melbetia.tfcadvancedcrucible.common.block.entity.AbstractCrucibleBlockEntity;
import net.melbetia.tfcadvancedcrucible.network.PacketHandler;
import net.melbetia.tfcadvancedcrucible.network.PourFasterPacket;

import org.jetbrains.annotations.NotNull;

/**
 * What the three crucible screens share: the background grown by 55 pixels for the lower player
 * inventory, the temperature indicator with its heat tooltip, the title and metal text wrapped
 * into an area where no slot is, and asking the
 * server to pour faster while shift is held over a mold.
 */
public abstract class AbstractCrucibleScreen<C extends BlockEntityContainer<? extends AbstractCrucibleBlockEntity<?>>> extends AbstractContainerScreen<C> {
    /**
     * Temperature at which the indicator is full. Hotter readings are clamped to it, so the bar
     * never grows past indicatorHeight.
     */
    private static final int MAX_TEMPERATURE = 1600;
    /**
     * Client ticks to wait after a request. With the countdown in containerTick, holding shift
     * sends at most one packet every 11 ticks: 10 ticks to count down, then one tick to send.
     */
    private static final int POUR_FASTER_COOLDOWN = 10;

    private final ResourceLocation texture;
    private final int indicatorX, indicatorY, indicatorHeight, textX, textY, textWidth;
    /**
     * Counts down by one each tick. A request can only go out on a tick where it is already zero.
     */
    private int pourFasterCooldown;

    protected AbstractCrucibleScreen(C menu, Inventory playerInventory, Component title, String textureName, int indicatorX, int indicatorY, int indicatorHeight, int textX, int textY, int textWidth) {
        super(menu, playerInventory, title);
        // For example, "large_crucible" resolves to textures/gui/large_crucible.png in the mod's
        // namespace.
        this.texture = ResourceLocation.fromNamespaceAndPath(TFCAdvancedCrucible.MODID, "textures/gui/" + textureName + ".png");
        this.indicatorX = indicatorX;
        this.indicatorY = indicatorY;
        this.indicatorHeight = indicatorHeight;
        this.textX = textX;
        this.textY = textY;
        this.textWidth = textWidth;
        // The super constructor already set inventoryLabelY from the old height. Both values
        // therefore move by the same 55 pixels, so the label stays in line with the lowered player
        // inventory.
        this.imageHeight += 55;
        this.inventoryLabelY += 55;
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(texture, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        // The indicator fills from the bottom in proportion to the temperature.
        final int filled = (int) (Math.min(getTemperature(), MAX_TEMPERATURE) / MAX_TEMPERATURE * indicatorHeight);
        final int bottom = topPos + indicatorY + indicatorHeight;
        // The bar is 6 pixels wide, the same width renderTooltip tests for hovering.
        graphics.fill(leftPos + indicatorX, bottom - filled, leftPos + indicatorX + 6, bottom, 0xFFE05000);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics graphics, int mouseX, int mouseY) {
        final AbstractCrucibleBlockEntity<?> crucible = menu.getBlockEntity();
        final FluidStack metal = crucible.getAlloyResult();
        // The title always comes first. The list is built as a mutable ArrayList so the metal
        // lines can be appended.
        final List<Component> lines = new ArrayList<>(List.of(title));
        if (!metal.isEmpty()) {
            lines.add(metal.getHoverName());
            // For example, an advanced crucible holding 500 mB shows "500 / 4000 mB".
            lines.add(Component.literal(metal.getAmount() + " / " + crucible.containerInfo().fluidCapacity() + " mB"));
        }
        int y = textY;
        // A long metal name may wrap. y therefore advances by each line's wrapped height, so the
        // amount line never overlaps it.
        for (Component line : lines) {
            graphics.drawWordWrap(font, line, textX, y, textWidth, 0x404040);
            y += font.wordWrapHeight(line, textWidth);
        }
        // This override does not call the default label rendering, so the inventory label is drawn
        // here at the position set in the constructors.
        graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }

    @Override
    protected void renderTooltip(@NotNull GuiGraphics graphics, int mouseX, int mouseY) {
        super.renderTooltip(graphics, mouseX, mouseY);
        // The heat style gives no text at 1 °C and below, so a cold crucible has no heat tooltip.
        final Component heat = TFCConfig.CLIENT.heatTooltipStyle.get().formatColored((int) getTemperature());
        // isHovering takes coordinates relative to the screen's corner, so this is the same
        // 6-by-indicatorHeight area the bar is filled in.
        if (heat != null && isHovering(indicatorX, indicatorY, 6, indicatorHeight, mouseX, mouseY)) {
            graphics.renderTooltip(font, heat, mouseX, mouseY);
        }
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        if (pourFasterCooldown > 0) {
            pourFasterCooldown--;
        } else if (hasShiftDown() && hoveredSlot instanceof CallbackSlot slot && IMold.get(slot.getItem()) != null) {
            // The packet carries the crucible's position and the slot's index in the crucible's
            // own inventory, not the slot's number in the menu.
            PacketHandler.sendToServer(new PourFasterPacket(menu.getBlockEntity().getBlockPos(), slot.getContainerSlot()));
            pourFasterCooldown = POUR_FASTER_COOLDOWN;
        }
    }

    /**
     * Both the bar and the heat tooltip read the client's copy of the block entity's temperature
     * through this method.
     */
    private float getTemperature() {
        return menu.getBlockEntity().getTemperature();
    }
}
