// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11670_ = new SoundEvent();
    public static final SoundEvent f_11667_ = new SoundEvent();
    public static final SoundEvent f_215675_ = new SoundEvent();
}
