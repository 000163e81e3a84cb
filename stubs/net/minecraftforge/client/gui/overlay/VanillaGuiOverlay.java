// Stand-in for Forge's VanillaGuiOverlay: each is its own overlay type.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    VIGNETTE, HOTBAR, PLAYER_HEALTH, CHAT_PANEL;

    public VanillaGuiOverlay type() {
        return this;
    }
}
