// Stand-in for Minecraft.
package net.minecraft.client.model.geom;
import java.util.*;
import com.mojang.blaze3d.vertex.*;
import org.joml.*;

public record ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
	public ModelPart m_171324_(String name) { return Objects.requireNonNull(children.get(name), name); }
	public void m_104299_(PoseStack poseStack) {
		poseStack.m_252880_(pose.x() / 16.0F, pose.y() / 16.0F, pose.z() / 16.0F);
		poseStack.m_252781_(new Quaternionf().rotationZYX(pose.zRot(), pose.yRot(), pose.xRot()));
	}
	public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
		m_104306_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
	}
	public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
						  float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		m_104299_(poseStack);
		// Light and overlay reach the children but never the consumer, while the game writes both
		// into every vertex.
		cubes.forEach(cube -> consumer.addCube(cube, red, green, blue, alpha));
		children.values().forEach(child -> child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha));
		poseStack.m_85849_();
	}
	public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
	}
}
