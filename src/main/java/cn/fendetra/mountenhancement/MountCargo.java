/*
 * Per-mount cargo state: one attachment stack, an 18-slot item handler, and an overflow list.
 * Callers use the slots through inventory(). In this class, overflow is filled only while loading
 * and emptied only by drainOverflow, clear or a reload. serializeNBT and deserializeNBT round-trip
 * all three parts, leaving out the Attachment and Overflow keys when they are empty.
 */
package cn.fendetra.mountenhancement;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public final class MountCargo {
    public static final int SLOT_COUNT = 18;

    private ItemStack attachment = ItemStack.f_41583_;
    private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT);
    private final List<ItemStack> overflow = new ArrayList<>();

    public ItemStack attachment() {
        return attachment;
    }

    public void setAttachment(ItemStack stack) {
        // Keeps a single-count copy, so later changes to the caller's stack do not reach the
        // cargo; an m_41619_ stack resets the field to the empty constant.
        attachment = stack.m_41619_() ? ItemStack.f_41583_ : stack.m_255036_(1);
    }

    public ItemStackHandler inventory() {
        return inventory;
    }

    public boolean hasAttachment() {
        return !attachment.m_41619_();
    }

    public boolean inventoryIsEmpty() {
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            if (!inventory.getStackInSlot(slot).m_41619_()) {
                return false;
            }
        }
        // Empty only when every slot and the overflow list are empty, so a mount holding only
        // overflow items still counts as non-empty.
        return overflow.isEmpty();
    }

    public List<ItemStack> drainOverflow() {
        // Returns copies and then clears, so each overflow stack is handed out once and a second
        // call returns an empty list.
        List<ItemStack> stacks = overflow.stream().map(ItemStack::m_41777_).toList();
        overflow.clear();
        return stacks;
    }

    public void clear() {
        attachment = ItemStack.f_41583_;
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            inventory.setStackInSlot(slot, ItemStack.f_41583_);
        }
        overflow.clear();
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        if (!attachment.m_41619_()) {
            tag.m_128365_("Attachment", attachment.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("Inventory", inventory.serializeNBT());
        if (!overflow.isEmpty()) {
            ListTag list = new ListTag();
            for (ItemStack stack : overflow) {
                list.add(stack.m_41739_(new CompoundTag()));
            }
            tag.m_128365_("Overflow", list);
        }
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        attachment = tag.m_128425_("Attachment", Tag.TAG_COMPOUND)
                ? ItemStack.m_41712_(tag.m_128469_("Attachment"))
                : ItemStack.f_41583_;
        // Slots and overflow are reset first, so loading into a reused instance leaves no stale
        // items behind.
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            inventory.setStackInSlot(slot, ItemStack.f_41583_);
        }
        overflow.clear();
        if (tag.m_128425_("Inventory", Tag.TAG_COMPOUND)) {
            // The save is read into a separate handler sized by its own data. For example, a
            // 27-slot save fills slots 0 to 17 and moves non-empty slots 18 to 26 into overflow.
            ItemStackHandler saved = new ItemStackHandler();
            saved.deserializeNBT(tag.m_128469_("Inventory"));
            for (int slot = 0; slot < saved.getSlots(); slot++) {
                ItemStack stack = saved.getStackInSlot(slot);
                if (stack.m_41619_()) {
                    continue;
                }
                // Saved slots beyond the current slot count are kept as overflow
                if (slot < SLOT_COUNT) {
                    inventory.setStackInSlot(slot, stack.m_41777_());
                } else {
                    overflow.add(stack.m_41777_());
                }
            }
        }
        // The saved overflow list is appended after any spill from the inventory, and entries that
        // load as empty are skipped.
        if (tag.m_128425_("Overflow", Tag.TAG_LIST)) {
            ListTag list = tag.m_128437_("Overflow", Tag.TAG_COMPOUND);
            for (int index = 0; index < list.size(); index++) {
                ItemStack stack = ItemStack.m_41712_(list.m_128728_(index));
                if (!stack.m_41619_()) {
                    overflow.add(stack);
                }
            }
        }
    }
}
