// Stand-in for Minecraft.
package net.minecraft.client.renderer;
import net.minecraft.resources.*;

public record RenderType(String name, ResourceLocation texture) {
	public static RenderType m_110446_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
	public static RenderType m_110464_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
}
