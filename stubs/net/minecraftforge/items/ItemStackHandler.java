// Stand-in for Forge.
package net.minecraftforge.items;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

/**
 * Unlike Forge, it has no insertItem, slot limit or validity check and fires no onContentsChanged.
 */
public class ItemStackHandler {
	private List<ItemStack> stacks;
	public ItemStackHandler() { this(1); }
	public ItemStackHandler(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }
	public int getSlots() { return stacks.size(); }
	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack stack = stacks.get(slot);
		// Forge also caps extraction at the item's maximum stack size.
		int extracted = Math.min(amount, stack.getCount());
		if (!simulate) { stacks.set(slot, stack.m_255036_(stack.getCount() - extracted)); }
		return stack.m_255036_(extracted);
	}
	public CompoundTag serializeNBT() {
		ListTag items = new ListTag();
		for (int slot = 0; slot < stacks.size(); slot++) {
			if (!stacks.get(slot).m_41619_()) {
				CompoundTag item = stacks.get(slot).m_41739_(new CompoundTag());
				item.putInt("Slot", slot);
				items.add(item);
			}
		}
		CompoundTag tag = new CompoundTag();
		tag.m_128365_("Items", items);
		tag.putInt("Size", stacks.size());
		return tag;
	}
	public void deserializeNBT(CompoundTag tag) {
		stacks = new ArrayList<>(Collections.nCopies(tag.m_128425_("Size", 99) ? tag.getInt("Size") : stacks.size(), ItemStack.f_41583_));
		ListTag items = tag.m_128437_("Items", 10);
		for (int index = 0; index < items.size(); index++) {
			CompoundTag item = items.m_128728_(index);
			int slot = item.getInt("Slot");
			if (slot >= 0 && slot < stacks.size()) { stacks.set(slot, ItemStack.m_41712_(item)); }
		}
	}
}
