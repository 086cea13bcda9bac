// Stand-in for Minecraft.
package net.minecraft.util;
import java.util.*;

public final class RandomSource {
	private final Random random;
	private RandomSource(long seed) { random = new Random(seed); }
	public static RandomSource create(long seed) { return new RandomSource(seed); }
	public double m_188500_() { return random.nextDouble(); }
}
