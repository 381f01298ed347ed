// Stand-in for TerraFirmaCraft's heat tooltip style: a temperature as coloured text.
package net.dries007.tfc.config;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public enum HeatTooltipStyle {
    CELSIUS;

    /** The temperature in degrees, coloured by how hot it glows. */
    public MutableComponent formatColored(int temperature) {
        ChatFormatting color = temperature < 480 ? ChatFormatting.GRAY : temperature < 760 ? ChatFormatting.DARK_RED
                : temperature < 1000 ? ChatFormatting.RED : temperature < 1200 ? ChatFormatting.GOLD
                : temperature < 1500 ? ChatFormatting.YELLOW : ChatFormatting.WHITE;
        return Component.literal(temperature + " °C").withStyle(color);
    }
}
