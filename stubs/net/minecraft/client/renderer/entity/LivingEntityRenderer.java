// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;
import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.world.entity.*;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> implements RenderLayerParent<T, M> {
	private final M model;
	private final List<RenderLayer<T, M>> layers = new ArrayList<>();
	public LivingEntityRenderer(M model) { this.model = model; }
	public M getModel() { return model; }
	public boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
	/**
	 * Draws only the layers, never the base model, passing zero limb and head angles.
	 */
	public void render(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
		for (RenderLayer<T, M> layer : layers) {
			layer.m_6494_(poseStack, buffers, light, entity, 0.0F, 0.0F, partialTicks, partialTicks, 0.0F, 0.0F);
		}
	}
}
