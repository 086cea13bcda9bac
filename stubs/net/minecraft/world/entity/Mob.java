// Stand-in for Minecraft.
package net.minecraft.world.entity;
import net.minecraft.world.level.*;

public class Mob extends LivingEntity {
	private LivingEntity target;
	public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
	public LivingEntity m_5448_() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	/**
	 * Ignored here, unlike the game.
	 */
	public void m_21409_(EquipmentSlot slot, float chance) { }
}
