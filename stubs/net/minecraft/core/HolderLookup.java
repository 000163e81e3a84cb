// Stand-in for Minecraft's HolderLookup (the type only).
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
