/*
 * Draws a difficulty gauge on the client after the hotbar overlay has rendered. The gauge is a
 * 64x20 frame, a bar filled in proportion to the shared difficulty against the configured maximum,
 * and the difficulty value as text. The handler computes the frame origin once and passes it to
 * three private helpers. The helpers draw in sequence, so later layers cover earlier ones. The
 * value comes from the static field on GlobalDifficulty and is only read here.
 */
package net.Jalnemex.hard_zombie.Gui;

import com.mojang.blaze3d.platform.Window;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.Jalnemex.hard_zombie.Config;
import net.Jalnemex.hard_zombie.event.GlobalDifficulty;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "hard_zombie", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HotbarHUD {

    private static final ResourceLocation FRAME_TEXTURE = new ResourceLocation("hard_zombie", "textures/gui/frame_gui.png");
    private static final ResourceLocation BAR_TEXTURE = new ResourceLocation("hard_zombie", "textures/gui/bossbar_gui.png");

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        // 只在渲染热键栏时执行
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        Minecraft minecraft = Minecraft.m_91087_();
        Window window = minecraft.m_91268_();
        GuiGraphics guiGraphics = event.getGuiGraphics();

        // 左下角位置计算
        int mainX = 1; // 距离左边缘1像素
        // Subtracting the 20-pixel frame height puts the frame's bottom edge on this coordinate.
        int mainY = window.m_85446_() - 20; // 贴齐底部(64x20纹理高度)

        // 渲染主框架纹理
        renderMainFrame(guiGraphics, mainX, mainY);

        // 渲染进度条
        renderProgressBar(guiGraphics, mainX, mainY);

        // 渲染数字
        renderText(guiGraphics, mainX, mainY, minecraft.f_91062_);
    }

    private static void renderMainFrame(GuiGraphics guiGraphics, int mainX, int mainY) {
        // 渲染64x20的主框架背景
        guiGraphics.m_280163_(FRAME_TEXTURE, mainX, mainY, 0.0F, 0.0F, 64, 20, 64, 20);
    }

    private static void renderProgressBar(GuiGraphics guiGraphics, int mainX, int mainY) {
        // 进度条位置 (居中于主框架)
        int progressX = mainX + 4; // 4px边距
        int progressY = mainY + 4; // 4px边距

        // 获取当前难度值
        BigDecimal currentValue = GlobalDifficulty.ZOMBIE_DIFFICULTY;
        // The divide below needs a nonzero maximum, since BigDecimal.divide throws
        // ArithmeticException on a zero divisor.
        BigDecimal maxValue = BigDecimal.valueOf(Config.ZombieDifficultyMax);

        // 处理异常值
        if (currentValue.compareTo(maxValue) > 0) {
            currentValue = maxValue;
        }
        if (currentValue.compareTo(BigDecimal.ZERO) < 0) {
            currentValue = BigDecimal.ZERO;
        }

        // 计算进度比例 (0到1之间)
        double progress = currentValue.divide(maxValue, 4, RoundingMode.HALF_UP).doubleValue();

        // 计算填充宽度 (总宽度56px)
        int filledWidth = (int) (56 * progress);

        // 绘制已填充部分
        if (filledWidth > 0) {
            guiGraphics.m_280163_(BAR_TEXTURE, progressX, progressY, 0.0F, 0.0F, filledWidth, 12, 56, 12);
        }
    }

    private static void renderText(GuiGraphics guiGraphics, int mainX, int mainY, Font font) {
        // 获取要显示的文本
        String text = String.valueOf(GlobalDifficulty.ZOMBIE_DIFFICULTY);

        // 计算文本宽度以实现居中
        int textWidth = font.m_92895_(text);
        // Centres the text on x = 32, half the frame width; a 20-pixel-wide string starts at 22.
        int textX = 32 - textWidth / 2; // 主框架中心点居中
        int textY = mainY + 6;       // 主框架顶部下方6像素

        // 0xFFFFFF is white.
        guiGraphics.m_280056_(font, text, textX, textY, 0xFFFFFF, false);
    }
}
