// Stand-in for Minecraft.
package net.minecraft.world.effect;

public final class MobEffects {
	public static final MobEffect f_19613_ = new MobEffect(MobEffectCategory.HARMFUL, 0x484D48);
}
