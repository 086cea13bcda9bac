// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.nbt.*;

public interface DyeableLeatherItem {
	default boolean m_41113_(ItemStack stack) { return stack.getTag() != null && stack.getTag().m_128469_("display").m_128425_("color", 99); }
	default int m_41121_(ItemStack stack) { return m_41113_(stack) ? stack.getTag().m_128469_("display").getInt("color") : 10511680; }
	default void setColor(ItemStack stack, int color) {
		CompoundTag display = stack.getOrCreateTag().m_128469_("display");
		display.putInt("color", color);
		stack.getOrCreateTag().m_128365_("display", display);
	}
}
