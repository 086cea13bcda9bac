/*
 * Renders a mount's cargo attachment as two copies of the item, one on each flank, on any
 * AbstractHorse renderer. It reads cargo through MountEvents.getCargo and stops when m_20145_ is
 * true or no attachment is present. The two copies mirror each other through opposite x offsets
 * and yaws of -90 and 90 degrees. Camels take their own path: if the parent model is a CamelModel,
 * the body part's transform is applied first, so the offsets are in body space. Stacks tagged as
 * wooden chests are drawn with the SADDLEBAG_MODEL baked model instead of their own.
 */
package cn.fendetra.mountenhancement.client;

import cn.fendetra.mountenhancement.MountCargo;
import cn.fendetra.mountenhancement.MountEvents;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.Tags;

public final class MountCargoLayer<T extends AbstractHorse, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final ItemRenderer itemRenderer;

    public MountCargoLayer(RenderLayerParent<T, M> renderer, ItemRenderer itemRenderer) {
        super(renderer);
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_20145_()) {
            return;
        }
        MountCargo cargo = MountEvents.getCargo(entity);
        // A null cargo is handled like a cargo with no attachment, so nothing extra is drawn.
        if (cargo == null || !cargo.hasAttachment()) {
            return;
        }

        ItemStack stack = cargo.attachment();
        if (entity instanceof Camel) {
            this.renderCamelCargo(poseStack, buffer, packedLight, entity, stack);
        } else {
            // On non-camel mounts, chests are scaled 0.95 and other items 0.9. The camel path uses
            // 1.0 and 0.95 instead.
            float scale = isChest(stack) ? 0.95F : 0.9F;
            this.renderSide(poseStack, buffer, packedLight, entity, stack, 0.56F, 0.44F, 0.31F, -90.0F, scale);
            this.renderSide(poseStack, buffer, packedLight, entity, stack, -0.56F, 0.44F, 0.31F, 90.0F, scale);
        }
    }

    private void renderCamelCargo(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T mount, ItemStack stack) {
        poseStack.m_85836_();
        float scale;
        // With a CamelModel, the offsets (±0.70, -0.23, -0.01) apply after body's m_104299_, so
        // they are relative to the body part. Any other parent model falls back to (±0.70, 0.02,
        // 0.58) without a part transform.
        if (this.m_117386_() instanceof CamelModel<?> camelModel) {
            ModelPart root = camelModel.m_142109_();
            ModelPart body = root.m_171324_("body");
            body.m_104299_(poseStack);
            scale = isChest(stack) ? 1.0F : 0.95F;
            this.renderSide(poseStack, buffer, packedLight, mount, stack, 0.70F, -0.23F, -0.01F, -90.0F, scale);
            this.renderSide(poseStack, buffer, packedLight, mount, stack, -0.70F, -0.23F, -0.01F, 90.0F, scale);
        } else {
            scale = isChest(stack) ? 1.0F : 0.95F;
            this.renderSide(poseStack, buffer, packedLight, mount, stack, 0.70F, 0.02F, 0.58F, -90.0F, scale);
            this.renderSide(poseStack, buffer, packedLight, mount, stack, -0.70F, 0.02F, 0.58F, 90.0F, scale);
        }
        // This pop discards the body transform pushed at the top of this method before control
        // returns to the caller.
        poseStack.m_85849_();
    }

    private void renderSide(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T mount,
                            ItemStack stack, float x, float y, float z, float yaw, float scale) {
        // Transforms apply in order: the side offset, then the yaw, then a 180-degree turn about a
        // second axis, then uniform scale. Each step works in the frame the previous step left, so
        // reordering them moves or flips the item.
        poseStack.m_85836_();
        poseStack.m_252880_(x, y, z);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
        // Chest stacks get another 180 degrees about the yaw axis, so a chest copy ends up at yaw
        // plus 180 compared with other items.
        if (isChest(stack)) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        }
        poseStack.m_85841_(scale, scale, scale);
        if (isChest(stack)) {
            // Chests skip their own item model and render the baked model fetched by
            // MountClient.SADDLEBAG_MODEL. All other stacks use the entity-aware render call,
            // which takes the mount, its m_9236_ value and its m_19879_ value.
            BakedModel model = Minecraft.m_91087_().m_91304_().getModel(MountClient.SADDLEBAG_MODEL);
            itemRenderer.m_115143_(stack, ItemDisplayContext.FIXED, false, poseStack, buffer, packedLight, OverlayTexture.f_118083_, model);
        } else {
            itemRenderer.m_269491_(mount, stack, ItemDisplayContext.FIXED, false, poseStack, buffer,
                    mount.m_9236_(), packedLight, OverlayTexture.f_118083_, mount.m_19879_());
        }
        poseStack.m_85849_();
    }

    private static boolean isChest(ItemStack stack) {
        // Decided only by membership in the Tags.Items.CHESTS_WOODEN tag. It is evaluated several
        // times per draw, and each call gives the same answer for the same stack.
        return stack.m_204117_(Tags.Items.CHESTS_WOODEN);
    }
}
