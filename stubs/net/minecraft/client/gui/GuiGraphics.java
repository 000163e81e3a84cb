// Stand-in for Minecraft's GuiGraphics: records what it draws; a texture must be on the class path.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Unlike Minecraft, which draws its missing-texture pattern, this throws when the texture
        // file is absent.
        if (GuiGraphics.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        drawn.add("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add("text " + text + " at " + x + "," + y);
    }
}
