// Stand-in for Minecraft.
package net.minecraft.world.entity.animal.horse;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

/**
 * Slot 499, the chest, goes to the parent here, while Minecraft handles it.
 */
public class AbstractChestedHorse extends AbstractHorse {
	private boolean chest;
	public AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) { super(type, level); }
	public boolean m_30502_() { return chest; }
	public void setChest(boolean chest) { this.chest = chest; }
}
