// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.*;

public class Entity {
	private static int nextId;
	public String team;
	private final EntityType<?> type;
	private final UUID uuid = UUID.randomUUID();
	private final List<Entity> passengers = new ArrayList<>();
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private CompoundTag persistentData = new CompoundTag();
	private Level level;
	private int id = ++nextId;
	private double x, y, z;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private Entity vehicle;
	private boolean invisible;
	protected boolean shiftKeyDown;
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.getCapabilities();
	}
	public int m_19879_() { return id; }
	public void setId(int id) { this.id = id; }
	public UUID m_20148_() { return uuid; }
	public EntityType<?> m_6095_() { return type; }
	public Level m_9236_() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public MinecraftServer m_20194_() { return level instanceof ServerLevel serverLevel ? serverLevel.getServer() : null; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public float m_20205_() { return type.width(); }
	public float m_20206_() { return type.height(); }
	public AABB m_20191_() { double half = m_20205_() / 2.0D; return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half); }
	public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
	public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	/**
	 * Always succeeds and returns nothing, with no checks on rider or vehicle; the game's
	 * startRiding returns whether riding began.
	 */
	public void startRiding(Entity vehicle) { this.vehicle = vehicle; vehicle.passengers.add(this); }
	public Entity m_20202_() { return vehicle; }
	public boolean m_20363_(Entity passenger) { return passengers.contains(passenger); }
	public boolean m_7307_(Entity other) { return team != null && team.equals(other.team); }
	/**
	 * Always true here; the game reports false once the entity is removed.
	 */
	public boolean m_6084_() { return true; }
	public boolean m_20145_() { return invisible; }
	public void setInvisible(boolean invisible) { this.invisible = invisible; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	/**
	 * Plays nothing here, unlike the game.
	 */
	public void m_5496_(SoundEvent sound, float volume, float pitch) { }
	public boolean m_6469_(DamageSource source, float amount) { return false; }
	public SlotAccess m_141942_(int slot) { return SlotAccess.NULL; }
	public CompoundTag getPersistentData() { return persistentData; }
	public <T> LazyOptional<T> getCapability(Capability<T> capability) {
		return capabilities.values().stream().map(provider -> provider.getCapability(capability))
				.filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
	}
	/**
	 * Writes only the Forge data and serializable capabilities; the game also saves position,
	 * motion, UUID and other entity state.
	 */
	public CompoundTag m_20240_(CompoundTag tag) {
		m_7380_(tag);
		tag.m_128365_("ForgeData", persistentData.copy());
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> serializable) { caps.m_128365_(key.toString(), serializable.serializeNBT()); }
		});
		tag.m_128365_("ForgeCaps", caps);
		return tag;
	}
	/**
	 * Restores only ForgeData and ForgeCaps; position and UUID stay as they were.
	 */
	public void load(CompoundTag tag) {
		persistentData = tag.m_128469_("ForgeData").copy();
		CompoundTag caps = tag.m_128469_("ForgeCaps");
		capabilities.forEach((key, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> serializable && caps.m_128425_(key.toString(), 10)) {
				((ICapabilitySerializable<CompoundTag>) serializable).deserializeNBT(caps.m_128469_(key.toString()));
			}
		});
		m_7378_(tag);
	}
	public void m_7380_(CompoundTag tag) { }
	public void m_7378_(CompoundTag tag) { }
}
