// Stand-in for Forge.
package net.minecraftforge.fml.loading;
import net.minecraftforge.api.distmarker.*;

public final class FMLEnvironment {
	/**
	 * Fixed to client; Forge sets this from the launch side.
	 */
	public static Dist dist = Dist.CLIENT;
}
