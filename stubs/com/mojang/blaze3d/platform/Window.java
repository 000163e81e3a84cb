// Stand-in for Minecraft's game window, 240 pixels high once scaled.
package com.mojang.blaze3d.platform;

public class Window {
    public int m_85446_() {
        // Fixed at 240 here; a real window's value follows its size and GUI scale.
        return 240;
    }
}
