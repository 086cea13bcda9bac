// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;
import net.minecraft.client.model.geom.*;

public interface VertexConsumer {
	/**
	 * Minecraft's VertexConsumer takes vertices, not cubes.
	 */
	void addCube(ModelPart.Cube cube, float red, float green, float blue, float alpha);
}
