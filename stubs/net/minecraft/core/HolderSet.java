// Stand-in for Minecraft's HolderSet: either a tag or a direct list of holders.
package net.minecraft.core;

import java.util.List;

import net.minecraft.tags.TagKey;

public record HolderSet<T>(TagKey<T> tag, List<Holder<T>> contents) {
    @SafeVarargs
    public static <T> HolderSet<T> m_205809_(Holder<T>... holders) {
        return new HolderSet<>(null, List.of(holders));
    }
}
