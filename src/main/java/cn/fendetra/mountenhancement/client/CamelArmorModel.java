/*
 * Defines and draws a four-part camel armor mesh: body silk, body chain, neck silk and neck chain.
 * createBodyLayer builds the geometry under these part names. The constructor expects a root baked
 * from that geometry and looks up each part by the same name, so the two sets of names must match.
 * Each render method draws one part into the caller's pose stack and consumer. Silk takes an RGB
 * tint at alpha 1.0, and chain takes no tint. Every part uses PartPose.f_171404_, so callers have
 * to apply the camel's body or head transform first.
 */
package cn.fendetra.mountenhancement.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public final class CamelArmorModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("mount_enhancement", "camel_armor"), "main");

    private final ModelPart bodySilk;
    private final ModelPart bodyChain;
    private final ModelPart neckSilk;
    private final ModelPart neckChain;

    /**
     * Each lookup must find a child named in createBodyLayer. Renaming a part there without
     * changing it here breaks construction.
     */
    public CamelArmorModel(ModelPart root) {
        this.bodySilk = root.m_171324_("body_silk");
        this.bodyChain = root.m_171324_("body_chain");
        this.neckSilk = root.m_171324_("neck_silk");
        this.neckChain = root.m_171324_("neck_chain");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Body silk is three slabs, each 27.4 long (z -23.7 to 3.7) and inflated 0.05. The top
        // sheet spans x -7.8 to 7.8 at y -12.5 to -12.0. The side panels are 0.5 thick at x ±7.45
        // to ±7.95, hanging from y -11.9 to 0.15, just outside the top sheet's edges.
        root.m_171599_("body_silk", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-7.8F, -12.5F, -23.7F, 15.6F, 0.5F, 27.4F, new CubeDeformation(0.05F))
                .m_171514_(0, 0)
                .m_171488_(7.45F, -11.9F, -23.7F, 0.5F, 12.05F, 27.4F, new CubeDeformation(0.05F))
                .m_171514_(0, 0)
                .m_171488_(-7.95F, -11.9F, -23.7F, 0.5F, 12.05F, 27.4F, new CubeDeformation(0.05F)), PartPose.f_171404_);
        // Body chain is six 0.3-thick bars framing the silk. Two lengthwise bars sit at y 0.24,
        // spanning z -23.8 to 3.8. Four uprights run from y -12.1 down to 0.24, meeting those
        // bars, at z -24.1 in front and z 3.8 at the back. They are mirrored at x 8.04 to 8.34 and
        // -8.34 to -8.04.
        root.m_171599_("body_chain", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(8.04F, 0.24F, -23.8F, 0.3F, 0.3F, 27.6F)
                .m_171514_(0, 0).m_171481_(-8.34F, 0.24F, -23.8F, 0.3F, 0.3F, 27.6F)
                .m_171514_(0, 0).m_171481_(8.04F, -12.1F, -24.1F, 0.3F, 12.34F, 0.3F)
                .m_171514_(0, 0).m_171481_(-8.34F, -12.1F, -24.1F, 0.3F, 12.34F, 0.3F)
                .m_171514_(0, 0).m_171481_(8.04F, -12.1F, 3.8F, 0.3F, 12.34F, 0.3F)
                .m_171514_(0, 0).m_171481_(-8.34F, -12.1F, 3.8F, 0.3F, 12.34F, 0.3F), PartPose.f_171404_);
        // The lower block spans y -7 to 1 and z -15 to 4. The column spans y -21 to -7.56 (-21 +
        // 13.44). The 0.56 gap between the two is closed by the 0.28 inflation on each side, since
        // 0.28 + 0.28 = 0.56. The thin cap reaches forward from z -21.25 to -15.34.
        root.m_171599_("neck_silk", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-3.5F, -7.0F, -15.0F, 7.0F, 8.0F, 19.0F, new CubeDeformation(0.28F))
                .m_171514_(0, 0).m_171488_(-3.5F, -21.0F, -15.0F, 7.0F, 13.44F, 7.0F, new CubeDeformation(0.28F))
                .m_171514_(0, 0).m_171488_(-2.75F, -21.55F, -21.25F, 5.5F, 0.45F, 5.91F, new CubeDeformation(0.06F)), PartPose.f_171404_);
        // Bars come in mirrored pairs at x 3.79 to 4.09 and -4.09 to -3.79. The cap rails sit at
        // 2.79 to 3.09 and -3.09 to -2.79. The first crossbar runs from -2.79 to 2.79 (width
        // 5.58), between the cap rails' inner edges. The last crossbar runs from -3.79 to 3.79
        // (width 7.58), between the outer pair's inner edges at z -7.7.
        root.m_171599_("neck_chain", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(3.79F, -7.3F, -15.6F, 0.3F, 8.6F, 0.3F)
                .m_171514_(0, 0).m_171481_(-4.09F, -7.3F, -15.6F, 0.3F, 8.6F, 0.3F)
                .m_171514_(0, 0).m_171481_(3.79F, 1.3F, -15.3F, 0.3F, 0.3F, 19.6F)
                .m_171514_(0, 0).m_171481_(-4.09F, 1.3F, -15.3F, 0.3F, 0.3F, 19.6F)
                .m_171514_(0, 0).m_171481_(3.79F, -21.6F, -15.6F, 0.3F, 0.3F, 7.9F)
                .m_171514_(0, 0).m_171481_(-4.09F, -21.6F, -15.6F, 0.3F, 0.3F, 7.9F)
                .m_171514_(0, 0).m_171481_(3.79F, -21.3F, -7.7F, 0.3F, 14.6F, 0.3F)
                .m_171514_(0, 0).m_171481_(-4.09F, -21.3F, -7.7F, 0.3F, 14.6F, 0.3F)
                .m_171514_(0, 0).m_171481_(2.79F, -21.72F, -21.4F, 0.3F, 0.3F, 5.8F)
                .m_171514_(0, 0).m_171481_(-3.09F, -21.72F, -21.4F, 0.3F, 0.3F, 5.8F)
                .m_171514_(0, 0).m_171481_(-2.79F, -21.72F, -21.4F, 5.58F, 0.3F, 0.3F)
                .m_171514_(0, 0).m_171481_(-3.79F, -21.72F, -7.7F, 7.58F, 0.3F, 0.3F), PartPose.f_171404_);
        // Texture size is 16 by 16. Every cube passes (0, 0) to m_171514_, so all boxes share the
        // same texture offset.
        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    public void renderBodySilk(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                               float red, float green, float blue) {
        // Alpha is fixed at 1.0F. The tint channels come from the layer's unpacked dye colour and
        // fall in the range 0 to 1.
        this.bodySilk.m_104306_(poseStack, consumer, light, overlay, red, green, blue, 1.0F);
    }

    public void renderBodyChain(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        this.bodyChain.m_104301_(poseStack, consumer, light, overlay);
    }

    public void renderNeckSilk(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                               float red, float green, float blue) {
        this.neckSilk.m_104306_(poseStack, consumer, light, overlay, red, green, blue, 1.0F);
    }

    public void renderNeckChain(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        this.neckChain.m_104301_(poseStack, consumer, light, overlay);
    }
}
