// Stand-in for Forge's ForgeConfigSpec: named values with defaults.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeConfigSpec {
    public final Map<String, IntValue> values;

    private ForgeConfigSpec(Map<String, IntValue> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, IntValue> values = new LinkedHashMap<>();

        /**
         * Min and max are ignored here, while Forge's spec validates values against the range.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(defaultValue);
            values.put(path, value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class IntValue {
        public final int defaultValue;
        private int value;

        IntValue(int defaultValue) {
            this.defaultValue = this.value = defaultValue;
        }

        public Integer get() {
            return value;
        }

        public void set(int value) {
            this.value = value;
        }
    }
}
