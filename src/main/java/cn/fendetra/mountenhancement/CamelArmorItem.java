/*
 * Item used on a camel to equip it, plus its tooltip and dye color. The interaction writes a
 * single-count copy into the camel's armor slot and plays a sound only on the branch where
 * m_5776_() is false. The hand stack shrinks by one unless the player's f_35937_ ability flag is
 * set. Both sides return the result of m_19078_ with that same flag.
 */
package cn.fendetra.mountenhancement;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class CamelArmorItem extends Item implements DyeableLeatherItem {
    public static final int DEFAULT_SILK_COLOR = 0xF9FFFE;

    public CamelArmorItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Anything other than a camel, or a camel for which m_6162_() is true, gets PASS so other
        // handlers can act.
        if (!(target instanceof Camel camel) || camel.m_6162_()) {
            return InteractionResult.PASS;
        }
        // Slot 401 is the mount's armor slot
        SlotAccess armorSlot = camel.m_141942_(401);
        // An occupied armor slot yields PASS, so existing armor is never overwritten or swapped.
        if (!armorSlot.m_142196_().m_41619_()) {
            return InteractionResult.PASS;
        }
        if (!camel.m_9236_().m_5776_()) {
            // If the slot rejects the copy, the method returns before shrinking the stack or
            // playing the sound, so nothing is consumed.
            if (!armorSlot.m_142104_(stack.m_255036_(1))) {
                return InteractionResult.PASS;
            }
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            camel.m_5496_(SoundEvents.f_11672_, 0.7F, 1.0F);
        }
        return InteractionResult.m_19078_(camel.m_9236_().m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // RADIUS is truncated to an int, so the tooltip shows 12 and follows the effect's
        // constant.
        tooltip.add(Component.m_237110_(
                "tooltip.mount_enhancement.camel_armor",
                (int) CamelIntimidationEffect.RADIUS).m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public int m_41121_(ItemStack stack) {
        // When m_41113_ is false, the fixed silk color replaces the DyeableLeatherItem default;
        // otherwise the interface's color is used.
        return m_41113_(stack) ? DyeableLeatherItem.super.m_41121_(stack) : DEFAULT_SILK_COLOR;
    }
}
