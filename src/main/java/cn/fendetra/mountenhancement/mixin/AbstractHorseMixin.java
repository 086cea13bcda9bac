/*
 * Lets camels take a dedicated armor item by hooking AbstractHorse methods, acting only when the
 * instance is a Camel and leaving other horses unchanged. Saving writes the armor stack under
 * CAMEL_ARMOR_NBT, and loading restores it to index 401, falling back to the CHEST equipment
 * stack. Both the container update and the load path then call applyCamelArmor. That method
 * mirrors the index-401 stack into the CHEST slot and, when m_5776_() is false, swaps a fixed-UUID
 * armor attribute modifier.
 */
package cn.fendetra.mountenhancement.mixin;

import cn.fendetra.mountenhancement.MountItems;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractHorse.class)
public abstract class AbstractHorseMixin {
    private static final String CAMEL_ARMOR_NBT = "MountEnhancementCamelArmor";
    /**
     * A fixed UUID lets applyCamelArmor remove the previous modifier by id before adding a new
     * one, so calling it twice still leaves one bonus.
     */
    private static final UUID CAMEL_ARMOR_MODIFIER_UUID = UUID.fromString("351d9a2a-51df-4cbd-9387-72aef16c5331");

    /**
     * Both names are listed so the injection matches either method name with remap off; for
     * non-camels no return value is set and the original method runs.
     */
    @Inject(method = {"canWearArmor", "m_7482_"}, at = @At("HEAD"), cancellable = true, remap = false)
    private void mountEnhancement$enableCamelArmorSlot(CallbackInfoReturnable<Boolean> callback) {
        if ((Object) this instanceof Camel) {
            callback.setReturnValue(true);
        }
    }

    @Inject(method = {"isArmor", "m_6010_"}, at = @At("HEAD"), cancellable = true, remap = false)
    private void mountEnhancement$restrictCamelArmor(ItemStack stack, CallbackInfoReturnable<Boolean> callback) {
        if ((Object) this instanceof Camel camel) {
            // For camels the original check is skipped: a stack is accepted only when m_6162_() is
            // false and the stack is the CAMEL_ARMOR item.
            callback.setReturnValue(!camel.m_6162_() && stack.m_150930_(MountItems.CAMEL_ARMOR.get()));
        }
    }

    @Inject(method = {"updateContainerEquipment", "m_7493_"}, at = @At("TAIL"), remap = false)
    private void mountEnhancement$syncCamelArmor(CallbackInfo callback) {
        if ((Object) this instanceof Camel camel) {
            mountEnhancement$applyCamelArmor(camel);
        }
    }

    @Inject(method = {"addAdditionalSaveData", "m_7380_"}, at = @At("TAIL"), remap = false)
    private void mountEnhancement$saveCamelArmor(CompoundTag tag, CallbackInfo callback) {
        if ((Object) this instanceof Camel camel) {
            // Nothing is written for other items, so loading then falls back to the CHEST slot.
            ItemStack armor = camel.m_141942_(401).m_142196_();
            if (armor.m_150930_(MountItems.CAMEL_ARMOR.get())) {
                tag.m_128365_(CAMEL_ARMOR_NBT, armor.m_41739_(new CompoundTag()));
            }
        }
    }

    @Inject(method = {"readAdditionalSaveData", "m_7378_"}, at = @At("TAIL"), remap = false)
    private void mountEnhancement$loadCamelArmor(CompoundTag tag, CallbackInfo callback) {
        if ((Object) this instanceof Camel camel) {
            ItemStack armor;
            // The key exists only if a camel armor stack was saved.
            if (tag.m_128425_(CAMEL_ARMOR_NBT, Tag.TAG_COMPOUND)) {
                armor = ItemStack.m_41712_(tag.m_128469_(CAMEL_ARMOR_NBT));
            } else {
                armor = camel.m_6844_(EquipmentSlot.CHEST).m_41777_();
            }
            if (armor.m_150930_(MountItems.CAMEL_ARMOR.get())) {
                // Other items are not placed back at index 401.
                camel.m_141942_(401).m_142104_(armor.m_255036_(1));
            }
            // Runs after the restore so the CHEST slot and the modifier match the loaded stack.
            mountEnhancement$applyCamelArmor(camel);
        }
    }

    private static void mountEnhancement$applyCamelArmor(Camel camel) {
        ItemStack inventoryArmor = camel.m_141942_(401).m_142196_();
        // A non-armor item is treated the same as an empty slot, which clears the bonus below.
        ItemStack armor = inventoryArmor.m_150930_(MountItems.CAMEL_ARMOR.get()) ? inventoryArmor.m_255036_(1) : ItemStack.f_41583_;
        ItemStack equipped = camel.m_6844_(EquipmentSlot.CHEST);
        // CHEST is rewritten only when m_41728_ reports the stacks differ, and m_21409_ then gets
        // 0.0F for that slot.
        if (!ItemStack.m_41728_(equipped, armor)) {
            camel.m_8061_(EquipmentSlot.CHEST, armor.m_41777_());
            camel.m_21409_(EquipmentSlot.CHEST, 0.0F);
        }

        if (!camel.m_9236_().m_5776_()) {
            AttributeInstance armorAttribute = camel.m_21051_(Attributes.f_22284_);
            if (armorAttribute != null) {
                // Removing first means an empty slot ends with no bonus, while armor ends with
                // exactly one ADDITION of CAMEL_ARMOR_PROTECTION.
                armorAttribute.m_22120_(CAMEL_ARMOR_MODIFIER_UUID);
                if (!armor.m_41619_()) {
                    armorAttribute.m_22118_(new AttributeModifier(CAMEL_ARMOR_MODIFIER_UUID, "Camel armor bonus", MountItems.CAMEL_ARMOR_PROTECTION, AttributeModifier.Operation.ADDITION));
                }
            }
        }
    }
}
