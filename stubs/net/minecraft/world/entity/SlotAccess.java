// Stand-in for Minecraft.
package net.minecraft.world.entity;
import net.minecraft.world.item.*;

public interface SlotAccess {
	SlotAccess NULL = new SlotAccess() {
		public ItemStack m_142196_() { return ItemStack.f_41583_; }
		public boolean m_142104_(ItemStack stack) { return false; }
	};
	ItemStack m_142196_();
	boolean m_142104_(ItemStack stack);
}
