// Stand-in for Minecraft.
package net.minecraft.sounds;

public final class SoundEvents {
	public static final SoundEvent f_11672_ = new SoundEvent("equip");
	public static final SoundEvent f_11811_ = new SoundEvent("cargo_attached");
	public static final SoundEvent f_11977_ = new SoundEvent("charge");
	public static final SoundEvent f_12018_ = new SoundEvent("cargo_detached");
	public static final SoundEvent f_12314_ = new SoundEvent("hit");
}
