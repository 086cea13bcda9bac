/*
 * Client-side hooks. One method applies a server cargo packet to the matching mount in the loaded
 * level. Three event handlers register the camel armor model layer, attach render layers to the
 * camel, horse, donkey and mule renderers, and register the saddlebag item model for baking. The
 * layer definition must be registered before renderers get their layers, because adding the armor
 * layer bakes that definition.
 */
package cn.fendetra.mountenhancement.client;

import cn.fendetra.mountenhancement.ClientboundMountCargoPacket;
import cn.fendetra.mountenhancement.MountCargo;
import cn.fendetra.mountenhancement.MountEvents;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MountClient {
    /**
     * Registering it in registerAdditionalModels lets the model manager bake it as an extra model.
     */
    public static final ResourceLocation SADDLEBAG_MODEL = new ResourceLocation("mount_enhancement", "item/saddlebag");

    private MountClient() {
    }

    /**
     * Returns quietly in any of these cases: no client level is loaded, the id matches no entity,
     * the entity is not horse-like, or the mount has no cargo. Otherwise the packet's attachment
     * is handed to that cargo.
     */
    public static void acceptCargoSync(ClientboundMountCargoPacket packet) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || !(level.m_6815_(packet.entityId()) instanceof AbstractHorse mount)) {
            return;
        }
        MountCargo cargo = MountEvents.getCargo(mount);
        if (cargo != null) {
            cargo.setAttachment(packet.attachment());
        }
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CamelArmorModel.LAYER_LOCATION, CamelArmorModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        LivingEntityRenderer<Camel, CamelModel<Camel>> camel = event.getRenderer(EntityType.f_243976_);
        camel.m_115326_(new CamelArmorLayer(camel,
                new CamelArmorModel(event.getEntityModels().m_171103_(CamelArmorModel.LAYER_LOCATION))));
        camel.m_115326_(new MountCargoLayer<>(camel, itemRenderer));
        // Horse, donkey and mule renderers get the cargo layer only; the armor layer above is for
        // the camel alone.
        for (EntityType<? extends AbstractHorse> type : List.of(EntityType.f_20457_, EntityType.f_20560_, EntityType.f_20503_)) {
            LivingEntityRenderer<AbstractHorse, EntityModel<AbstractHorse>> renderer = event.getRenderer(type);
            renderer.m_115326_(new MountCargoLayer<>(renderer, itemRenderer));
        }
    }

    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        event.register(SADDLEBAG_MODEL);
    }
}
