// Stand-in for Minecraft's CompoundTag: typed values, as lines "key=<type letter><value>".
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof String s ? s : "";
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public double m_128459_(String key) {
        // Only a stored double counts here; Minecraft's getDouble also reads other numeric tags
        // and gives 0.0 only when absent or not numeric.
        return tags.get(key) instanceof Double d ? d : 0.0;
    }

    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    public List<String> toLines() {
        return tags.entrySet().stream().map(e -> e.getKey() + "=" + (e.getValue() instanceof Double ? "d" : "s") + e.getValue()).toList();
    }

    public static CompoundTag fromLines(List<String> lines) {
        CompoundTag tag = new CompoundTag();
        for (String line : lines) {
            int eq = line.indexOf('=');
            String value = line.substring(eq + 2);
            tag.tags.put(line.substring(0, eq), line.charAt(eq + 1) == 'd' ? (Object) Double.valueOf(value) : value);
        }
        return tag;
    }
}
