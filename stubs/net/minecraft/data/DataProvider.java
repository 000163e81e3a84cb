// Stand-in for Minecraft's DataProvider: one part of data generation.
package net.minecraft.data;

public interface DataProvider {
    void run();
}
