// Stand-in for Minecraft.
package net.minecraft.world.entity.animal.horse;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class AbstractHorse extends Mob {
	private final ItemStack[] inventory = {ItemStack.f_41583_, ItemStack.f_41583_};
	private boolean tamed;
	public AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }
	public boolean m_30614_() { return tamed; }
	public void setTamed(boolean tamed) { this.tamed = tamed; }
	public boolean m_6254_() { return !inventory[0].m_41619_(); }
	public boolean m_7482_() { return false; }
	public boolean m_6010_(ItemStack stack) { return false; }
	protected void m_7493_() { }
	@Override
	public SlotAccess m_141942_(int slot) {
		if (slot == 400) { return slot(0, stack -> stack.m_150930_(Items.SADDLE)); }
		// Here slot 401 on a horse that can't wear armor gives an access that takes only empty
		// stacks, while Minecraft returns SlotAccess.NULL.
		return slot == 401 ? slot(1, stack -> m_7482_() && m_6010_(stack)) : super.m_141942_(slot);
	}
	private SlotAccess slot(int index, Predicate<ItemStack> accepts) {
		return new SlotAccess() {
			public ItemStack m_142196_() { return inventory[index]; }
			public boolean m_142104_(ItemStack stack) {
				if (!stack.m_41619_() && !accepts.test(stack)) { return false; }
				inventory[index] = stack;
				m_7493_();
				return true;
			}
		};
	}
	@Override
	public void m_7380_(CompoundTag tag) { tag.putInt("Tame", tamed ? 1 : 0); tag.m_128365_("SaddleItem", inventory[0].m_41739_(new CompoundTag())); }
	@Override
	public void m_7378_(CompoundTag tag) {
		tamed = tag.getInt("Tame") == 1;
		inventory[0] = ItemStack.m_41712_(tag.m_128469_("SaddleItem"));
		m_7493_();
	}
}
