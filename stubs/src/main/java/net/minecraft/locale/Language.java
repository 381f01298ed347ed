// Stand-in for Minecraft's Language: the translations loaded from the lang files.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

/**
 * Static here, where Minecraft goes through Language.getInstance().
 */
public class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static void load(Map<String, String> entries) {
        TRANSLATIONS.putAll(entries);
    }

    public static String getOrDefault(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
