/*
 * Holds the global zombie difficulty as a static BigDecimal. The server raises it by 0.1 after a
 * random number of ticks drawn from the configured minimum and maximum times. When the server
 * starts, the value is loaded from LevelData and the first interval is drawn; a config load
 * redraws the interval. Each raise resets the timer, draws a new interval and writes the value
 * back to LevelData. Once the value reaches the configured maximum it is pinned there.
 */
package net.Jalnemex.hard_zombie.event;

import java.math.BigDecimal;
import java.util.Random;

import net.Jalnemex.hard_zombie.Config;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber
public class GlobalDifficulty {
    /**
     * This starts at the configured minimum until onServerStarting replaces it with the saved
     * value.
     */
    public static BigDecimal ZOMBIE_DIFFICULTY = new BigDecimal(Config.ZombieDifficultyMin);
    public static Random random = new Random();
    private static int nextInterval = 6000; // 默认5分钟
    private static int timer = 0;

    private static int getRandomInterval() {
        // The config times are multiplied by 20 to get ticks, so 300 becomes 6000.
        int min = Config.MinTime * 20; // 转换为ticks
        int max = Config.MaxTime * 20; // 转换为ticks

        min = Math.max(1, min);
        // The clamps keep min at least 1 and max above min, so nextInt gets a positive bound. For
        // example, 0 and 0 become min 1, max 2, which always gives 1. The result lies in [min,
        // max).
        max = Math.max(min + 1, max);

        return random.nextInt(max - min) + min;
    }

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        // 获取 ServerLevel 实例
        ServerLevel level = event.getServer().m_129783_();
        LevelData data = LevelData.get(level);
        ZOMBIE_DIFFICULTY = data.getZombieDifficulty();
        // 初始化下一个触发间隔
        nextInterval = getRandomInterval();
    }

    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent event) {
        // 配置重载时更新间隔
        nextInterval = getRandomInterval();
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
                timer++;
                // This check runs before the interval test. At or above the maximum, the value is
                // reset to exactly the maximum and nothing else happens, while the timer keeps
                // counting.
                if (ZOMBIE_DIFFICULTY.compareTo(new BigDecimal(Config.ZombieDifficultyMax)) >= 0) {
                    ZOMBIE_DIFFICULTY = new BigDecimal(Config.ZombieDifficultyMax);
                    return;
                }
                if (timer >= nextInterval) {
                    // BigDecimal("0.1") is exact, so the steps stay exact decimals: 1.0, 1.1, 1.2.
                    ZOMBIE_DIFFICULTY = ZOMBIE_DIFFICULTY.add(new BigDecimal("0.1"));
                    timer = 0;
                    nextInterval = getRandomInterval(); // 重新随机化
                    // 更新存储的数据
                    MinecraftServer server = event.getServer();
                    if (server != null) {
                        // The new value goes into the stored data so it is written out with the
                        // level.
                        LevelData data = LevelData.get(server.m_129783_());
                        data.setZombieDifficulty(ZOMBIE_DIFFICULTY);
                        data.m_77762_(); // 标记数据需要保存
                    }
                }
        }
    }
}
