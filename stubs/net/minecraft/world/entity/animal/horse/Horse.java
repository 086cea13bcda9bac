// Stand-in for Minecraft.
package net.minecraft.world.entity.animal.horse;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/**
 * Armor is never saved or loaded here, while Minecraft's horse stores it as ArmorItem.
 */
public class Horse extends AbstractHorse {
	public Horse(EntityType<? extends Horse> type, Level level) { super(type, level); }
	@Override
	public boolean m_7482_() { return true; }
	@Override
	public boolean m_6010_(ItemStack stack) { return stack.m_41720_() instanceof HorseArmorItem; }
	@Override
	protected void m_7493_() { super.m_7493_(); m_8061_(EquipmentSlot.CHEST, m_141942_(401).m_142196_().m_41777_()); }
	public ItemStack m_30722_() { return m_6844_(EquipmentSlot.CHEST); }
}
