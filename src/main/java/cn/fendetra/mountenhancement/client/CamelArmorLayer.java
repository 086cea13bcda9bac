/*
 * Draws dyeable armor over a camel on the client. If the chest slot holds CAMEL_ARMOR and neither
 * m_20145_ nor m_6162_ returns true, it unpacks the item's colour into RGB floats. It then renders
 * CamelArmorModel in two passes. The body parts come first, after the root and body part
 * transforms. The neck parts come next, with the head transform added on top. Silk parts are
 * tinted and use a wool texture, while chain parts use a chain texture with no tint.
 */
package cn.fendetra.mountenhancement.client;

import cn.fendetra.mountenhancement.CamelArmorItem;
import cn.fendetra.mountenhancement.MountItems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.item.ItemStack;

public final class CamelArmorLayer extends RenderLayer<Camel, CamelModel<Camel>> {
    private static final ResourceLocation SILK_TEXTURE = new ResourceLocation("minecraft", "textures/block/white_wool.png");
    private static final ResourceLocation STEEL_WIRE_TEXTURE = new ResourceLocation("minecraft", "textures/block/chain.png");

    private final CamelArmorModel armorModel;

    public CamelArmorLayer(RenderLayerParent<Camel, CamelModel<Camel>> renderer, CamelArmorModel armorModel) {
        super(renderer);
        this.armorModel = armorModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Camel entity,
                       float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack chestStack = entity.m_6844_(EquipmentSlot.CHEST);
        // This exits before any m_85836_ call, so an early return leaves the pose stack untouched.
        if (entity.m_20145_() || entity.m_6162_() || !chestStack.m_150930_(MountItems.CAMEL_ARMOR.get())) {
            return;
        }

        // The cast depends on the check above, which has already confirmed that the stack holds
        // CAMEL_ARMOR, and that item is registered as a CamelArmorItem.
        int dyeColor = ((CamelArmorItem) chestStack.m_41720_()).m_41121_(chestStack);
        // Unpacks a 0xRRGGBB int into channels in the range 0 to 1. For 0xFF8000, red = 255/255 =
        // 1.0, green = 128/255 ≈ 0.502 and blue = 0.0. Any bits above 24 are masked away.
        float red = (dyeColor >> 16 & 255) / 255.0F;
        float green = (dyeColor >> 8 & 255) / 255.0F;
        float blue = (dyeColor & 255) / 255.0F;

        // Silk and chain get separate consumers because each one is tied to a different texture
        // and render type factory.
        VertexConsumer silkConsumer = buffer.m_6299_(RenderType.m_110446_(SILK_TEXTURE));
        VertexConsumer steelConsumer = buffer.m_6299_(RenderType.m_110464_(STEEL_WIRE_TEXTURE));

        poseStack.m_85836_();

        ModelPart root = this.m_117386_().m_142109_();
        ModelPart body = root.m_171324_("body");
        ModelPart head = body.m_171324_("head");

        // Applies root's m_104299_ and then body's, in the same parent-to-child order that the
        // lookups above walk the hierarchy.
        root.m_104299_(poseStack);
        body.m_104299_(poseStack);

        armorModel.renderBodySilk(poseStack, silkConsumer, packedLight, OverlayTexture.f_118083_, red, green, blue);
        armorModel.renderBodyChain(poseStack, steelConsumer, packedLight, OverlayTexture.f_118083_);

        // The inner m_85836_/m_85849_ pair limits the head transform to the neck draws. The outer
        // pair is closed only after it.
        poseStack.m_85836_();
        head.m_104299_(poseStack);
        armorModel.renderNeckSilk(poseStack, silkConsumer, packedLight, OverlayTexture.f_118083_, red, green, blue);
        armorModel.renderNeckChain(poseStack, steelConsumer, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();

        poseStack.m_85849_();
    }
}
