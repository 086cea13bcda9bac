// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;
import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemRenderer {
	/**
	 * Records what would be drawn; nothing is rendered.
	 */
	public final List<Object> drawn = new ArrayList<>();
	public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
						  MultiBufferSource buffers, int light, int overlay, BakedModel model) {
		drawn.add(model);
	}
	public void m_269491_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
						  MultiBufferSource buffers, Level level, int light, int overlay, int seed) {
		drawn.add(stack);
	}
}
