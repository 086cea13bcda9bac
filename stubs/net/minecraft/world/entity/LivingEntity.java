// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health = 20.0F;
	private boolean baby;
	public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
	public float getHealth() { return health; }
	@Override
	public boolean m_6084_() { return health > 0.0F; }
	public boolean m_6162_() { return baby; }
	public void setBaby(boolean baby) { this.baby = baby; }
	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
	public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }
	private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
	public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, key -> new AttributeInstance()); }
	public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
	public boolean m_7292_(MobEffectInstance instance) { effects.put(instance.getEffect(), instance); return true; }
	public boolean m_147207_(MobEffectInstance instance, Entity source) { return m_7292_(instance); }
	/**
	 * Keeps vertical speed and ignores knockback resistance; the game scales strength by
	 * resistance and can lift an entity on the ground.
	 */
	public void m_147240_(double strength, double x, double z) {
		double length = Math.sqrt(x * x + z * z);
		setDeltaMovement(new Vec3(-x / length * strength, getDeltaMovement().y(), -z / length * strength));
	}
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
		effects.values().removeIf(effect -> !effect.tick(this));
	}
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
		if (!m_6084_() || MinecraftForge.EVENT_BUS.post(event)) { return false; }
		health -= event.getAmount();
		if (!m_6084_()) {
			// The drop list starts empty, so only drops that listeners add are spawned; the game
			// fills it with the entity's loot first.
			LivingDropsEvent drops = new LivingDropsEvent(this, source, new ArrayList<>());
			if (!MinecraftForge.EVENT_BUS.post(drops)) { drops.getDrops().forEach(m_9236_()::addFreshEntity); }
		}
		return true;
	}
}
