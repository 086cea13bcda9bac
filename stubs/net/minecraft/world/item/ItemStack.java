// Stand-in for Minecraft.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private CompoundTag tag;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
	public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
	public int getCount() { return m_41619_() ? 0 : count; }
	public void m_41774_(int amount) { count -= amount; }
	public boolean m_150930_(Item other) { return m_41720_() == other; }
	public boolean m_204117_(TagKey<Item> key) { return m_41720_().tags.contains(key); }
	public CompoundTag getTag() { return tag; }
	public CompoundTag getOrCreateTag() {
		if (tag == null) { tag = new CompoundTag(); }
		return tag;
	}
	public ItemStack m_41777_() { return m_255036_(count); }
	public ItemStack m_255036_(int newCount) {
		if (m_41619_()) { return f_41583_; }
		ItemStack copy = new ItemStack(item, newCount);
		copy.tag = tag == null ? null : tag.copy();
		return copy;
	}
	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
		// Count is written as an int here, while Minecraft writes it as a byte.
		out.putInt("Count", getCount());
		if (tag != null) { out.m_128365_("tag", tag.copy()); }
		return out;
	}
	public static ItemStack m_41712_(CompoundTag in) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
		if (item == null) { return f_41583_; }
		ItemStack stack = new ItemStack(item, in.getInt("Count"));
		stack.tag = in.m_128425_("tag", 10) ? in.m_128469_("tag").copy() : null;
		return stack;
	}
	public static boolean m_41728_(ItemStack first, ItemStack second) {
		return first.m_41619_() && second.m_41619_() || first.m_41720_() == second.m_41720_()
				&& first.getCount() == second.getCount() && Objects.equals(first.tag, second.tag);
	}
	@Override
	public String toString() { return getCount() + " " + ForgeRegistries.ITEMS.getKey(m_41720_()); }
}
