// Stand-in for Minecraft's MutableComponent: a literal or translated text, its siblings and its colour.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private int color = 0xFFFFFF;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting formatting) {
        // Formatting without a colour, such as bold, is dropped here, where Minecraft's withStyle
        // also applies it to the style.
        if (formatting.getColor() != null) color = formatting.getColor();
        return this;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (text != null) {
            out.append(text);
        } else {
            Object[] resolved = new Object[args.length];
            for (int i = 0; i < args.length; i++)
                resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
            out.append(String.format(Language.getOrDefault(key), resolved));
        }
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
