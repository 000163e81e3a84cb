// Stand-in for Minecraft's GameRules: boolean rules, on unless set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<Boolean> f_46136_ = new Key<>();
    public final Map<Key<Boolean>, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key<Boolean> key) {
        // Every unset rule reads true, unlike Minecraft's per-rule defaults.
        return values.getOrDefault(key, true);
    }

    public static class Key<T> {
    }
}
