// Stand-in for Forge.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public class LivingDamageEvent extends LivingEvent {
	private float amount;
	/**
	 * Discards source, which Forge's event exposes through getSource().
	 */
	public LivingDamageEvent(LivingEntity entity, DamageSource source, float amount) { super(entity); this.amount = amount; }
	public float getAmount() { return amount; }
	public void setAmount(float amount) { this.amount = amount; }
}
