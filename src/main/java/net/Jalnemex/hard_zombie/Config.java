/*
 * Declares six integer settings for the common config, each with a default and a floor of 0, and
 * copies their current values into public static int fields each time a config event reaches the
 * mod bus. The fields stay 0 until the SPEC that HardZombie registers is first loaded.
 */
package net.Jalnemex.hard_zombie;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * The common config (config/hard_zombie-common.toml). The static fields hold its values once it is loaded.
 */
@Mod.EventBusSubscriber(modid = "hard_zombie", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Every defineInRange call runs before build() in field order, so SPEC holds all six entries.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.IntValue ZOMBIE_DIFFICULTY_MIN = BUILDER.defineInRange("ZombieDifficultyMin", 1, 0, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.IntValue ZOMBIE_DIFFICULTY_MAX = BUILDER.defineInRange("ZombieDifficultyMax", 10, 0, Integer.MAX_VALUE);
    /**
     * ModTest sets both to 1 and expects a 20-tick interval, so these count seconds.
     */
    private static final ForgeConfigSpec.IntValue MIN_TIME = BUILDER.defineInRange("MinTime", 300, 0, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.IntValue MAX_TIME = BUILDER.defineInRange("MaxTime", 600, 0, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.IntValue MAX_HEART_LIMIT = BUILDER.defineInRange("MaxHeartLimit", 40, 0, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.IntValue MAX_ATTACK_DAMAGE = BUILDER.defineInRange("MaxAttackDamage", 10, 0, Integer.MAX_VALUE);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static int ZombieDifficultyMin;
    public static int ZombieDifficultyMax;
    public static int MinTime;
    public static int MaxTime;
    public static int MaxHeartLimit;
    public static int MaxAttackDamage;

    /**
     * ModConfigEvent covers loading and reloading alike, so each event re-reads all six values.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        ZombieDifficultyMin = ZOMBIE_DIFFICULTY_MIN.get();
        ZombieDifficultyMax = ZOMBIE_DIFFICULTY_MAX.get();
        MinTime = MIN_TIME.get();
        MaxTime = MAX_TIME.get();
        MaxHeartLimit = MAX_HEART_LIMIT.get();
        MaxAttackDamage = MAX_ATTACK_DAMAGE.get();
    }
}
