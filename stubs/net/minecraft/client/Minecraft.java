// Stand-in for Minecraft.
package net.minecraft.client;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.camel.*;
import net.minecraft.world.entity.animal.horse.*;

public final class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel f_91073_;
	public final Map<EntityType<?>, LivingEntityRenderer<?, ?>> renderers = new HashMap<>();
	private final ModelManager modelManager = new ModelManager();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final EntityModelSet entityModels = new EntityModelSet();
	private Minecraft() {
		ModelPart body = new ModelPart(List.of(), Map.of("head", new ModelPart(List.of(), Map.of(), PartPose.f_171404_)), PartPose.f_171404_);
		// Only the camel and the three horse-like types get renderers, each built directly around
		// a bare model; the game creates renderers for every entity type.
		renderers.put(EntityType.f_243976_, new LivingEntityRenderer<Camel, CamelModel<Camel>>(
				new CamelModel<>(new ModelPart(List.of(), Map.of("body", body), PartPose.f_171404_))));
		for (EntityType<?> type : List.of(EntityType.f_20457_, EntityType.f_20560_, EntityType.f_20503_)) {
			renderers.put(type, new LivingEntityRenderer<AbstractHorse, EntityModel<AbstractHorse>>(new EntityModel<>()));
		}
	}
	public static Minecraft m_91087_() { return INSTANCE; }
	public ModelManager m_91304_() { return modelManager; }
	public ItemRenderer m_91291_() { return itemRenderer; }
	public EntityModelSet getEntityModels() { return entityModels; }
}
