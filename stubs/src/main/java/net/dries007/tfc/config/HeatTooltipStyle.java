// Stand-in for TerraFirmaCraft's heat tooltip style: a temperature as coloured text.
package net.dries007.tfc.config;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.jetbrains.annotations.Nullable;

public enum HeatTooltipStyle {
    /**
     * Only Celsius exists here; TFC's config also offers other temperature units, such as
     * Fahrenheit and Kelvin.
     */
    CELSIUS;

    /** The temperature in degrees, coloured by how hot it glows; null at 1 °C and below. */
    @Nullable
    public MutableComponent formatColored(float temperature) {
        if (temperature <= 1) return null;
        ChatFormatting color = temperature < 480 ? ChatFormatting.GRAY : temperature < 760 ? ChatFormatting.DARK_RED
                : temperature < 1000 ? ChatFormatting.RED : temperature < 1200 ? ChatFormatting.GOLD
                : temperature < 1500 ? ChatFormatting.YELLOW : ChatFormatting.WHITE;
        return Component.literal((int) temperature + " °C").withStyle(color);
    }
}
