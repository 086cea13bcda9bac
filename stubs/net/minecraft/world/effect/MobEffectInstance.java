// Stand-in for Minecraft.
package net.minecraft.world.effect;
import net.minecraft.world.entity.*;

public class MobEffectInstance {
	private final MobEffect effect;
	private final int amplifier;
	private int duration;
	/**
	 * Ambient, visible and showIcon are dropped here, while Minecraft keeps them.
	 */
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}
	public MobEffect getEffect() { return effect; }
	public int m_19557_() { return duration; }
	public boolean tick(LivingEntity entity) {
		if (duration > 0) {
			if (effect.m_6584_(duration, amplifier)) { effect.m_6742_(entity, amplifier); }
			duration--;
		}
		return duration > 0;
	}
}
