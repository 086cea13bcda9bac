// Stand-in for Minecraft.
package net.minecraft.world.item;

public class HorseArmorItem extends Item {
	private final int protection;
	/**
	 * The identifier is dropped here, while Minecraft builds the armor texture from it.
	 */
	public HorseArmorItem(int protection, String identifier, Properties properties) { super(properties); this.protection = protection; }
	public int m_41368_() { return protection; }
}
