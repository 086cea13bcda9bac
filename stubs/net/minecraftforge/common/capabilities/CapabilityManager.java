// Stand-in for Forge.
package net.minecraftforge.common.capabilities;
import java.util.*;

public final class CapabilityManager {
	private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();
	public static <T> Capability<T> get(CapabilityToken<T> token) { return get(token.getType()); }
	static <T> Capability<T> get(String type) { return (Capability<T>) CAPABILITIES.computeIfAbsent(type, Capability::new); }
}
