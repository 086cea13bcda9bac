// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;

public class AttributeInstance {
	private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();
	public void m_22120_(UUID id) { modifiers.remove(id); }
	public void m_22118_(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
	/**
	 * Sums amounts only, with no base value or operation types.
	 */
	public double getValue() { return modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum(); }
}
