// Stand-in for Minecraft's PackOutput: where generated data would be written.
package net.minecraft.data;

import java.nio.file.Path;

public record PackOutput(Path outputFolder) {
}
