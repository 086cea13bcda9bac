// Stand-in for Forge.
package net.minecraftforge.fml.config;
import net.minecraftforge.common.*;

public record ModConfig(Type getType, ForgeConfigSpec getSpec) {
	public enum Type {
		/**
		 * Only COMMON exists here, while Forge also has CLIENT and SERVER.
		 */
		COMMON
	}
}
