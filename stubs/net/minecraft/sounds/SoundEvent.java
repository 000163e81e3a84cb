// Stand-in for Minecraft's SoundEvent; sound is not played.
package net.minecraft.sounds;

public class SoundEvent {
}
