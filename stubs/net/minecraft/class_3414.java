// Stand-in for Minecraft's net.minecraft.sound.SoundEvent (class_3414).
package net.minecraft;

public class class_3414 {
}
