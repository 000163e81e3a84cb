// Stand-in for Minecraft's HolderGetter: looks up what data generation registered so far.
package net.minecraft.core;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class HolderGetter<T> {
    private final Map<ResourceKey<?>, Object> entries;

    public HolderGetter(Map<ResourceKey<?>, Object> entries) {
        this.entries = entries;
    }

    @SuppressWarnings("unchecked")
    public Holder<T> m_255043_(ResourceKey<T> key) {
        if (!entries.containsKey(key)) throw new IllegalStateException("Missing element " + key);
        return new Holder<>(key, (T) entries.get(key));
    }

    /**
     * Gives a tag set with empty contents, where Minecraft gives a named set bound to the tag.
     */
    public HolderSet<T> m_254956_(TagKey<T> tag) {
        return new HolderSet<>(tag, List.of());
    }
}
