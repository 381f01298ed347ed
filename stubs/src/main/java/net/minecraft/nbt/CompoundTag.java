// Stand-in for Minecraft's CompoundTag: named values; missing numbers read as 0 and strings as "".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    /**
     * Returns nothing here, whereas Minecraft's put returns the replaced tag.
     */
    public void put(String key, Tag tag) { values.put(key, tag); }

    public void putFloat(String key, float value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putLong(String key, long value) { values.put(key, value); }

    public void putDouble(String key, double value) { values.put(key, value); }

    public void putString(String key, String value) { values.put(key, value); }

    public float getFloat(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }

    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public long getLong(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0; }

    public double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    /**
     * Takes no element-type argument, unlike Minecraft's getList(key, type).
     */
    public ListTag getList(String key) { return values.get(key) instanceof ListTag t ? t : new ListTag(); }

    public Iterable<String> getAllKeys() { return values.keySet(); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }
}
