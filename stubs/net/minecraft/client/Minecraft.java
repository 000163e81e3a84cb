// Stand-in for Minecraft's client: a window, a font; a frame posts the HUD overlay events.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.IEventBus;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    private final Window window = new Window();
    private final IEventBus bus;

    public Minecraft(IEventBus bus) {
        this.bus = bus;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }

    public GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics();
        // Only Post events are sent here; Forge also posts a cancellable Pre first.
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) bus.post(new RenderGuiOverlayEvent.Post(graphics, overlay));
        return graphics;
    }
}
