// Stand-in for Minecraft.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ChestMenu extends AbstractContainerMenu {
	private final Container container;
	/**
	 * Type, id and inventory are ignored, and no slots are built.
	 */
	public ChestMenu(MenuType type, int containerId, Inventory inventory, Container container, int rows) {
		if (container.m_6643_() < rows * 9) {
			throw new IllegalArgumentException("Container is smaller than " + rows * 9);
		}
		this.container = container;
	}
	public Container getContainer() { return container; }
}
