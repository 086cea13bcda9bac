// Stand-in for Minecraft.
package net.minecraft.client.resources.model;
import java.util.*;
import net.minecraft.resources.*;

public class ModelManager {
	public final Set<ResourceLocation> additionalModels = new HashSet<>();
	private final BakedModel missingModel = new BakedModel(new ResourceLocation("builtin/missing"));
	/**
	 * Only locations in additionalModels resolve here, and every vanilla location gives the
	 * missing model.
	 */
	public BakedModel getModel(ResourceLocation location) { return additionalModels.contains(location) ? new BakedModel(location) : missingModel; }
	public BakedModel getMissingModel() { return missingModel; }
}
