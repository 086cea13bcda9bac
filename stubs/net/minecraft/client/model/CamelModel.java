// Stand-in for Minecraft.
package net.minecraft.client.model;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.animal.camel.*;

public class CamelModel<T extends Camel> extends EntityModel<T> {
	private final ModelPart root;
	public CamelModel(ModelPart root) { this.root = root; }
	public ModelPart m_142109_() { return root; }
}
