// Stand-in for Minecraft.
package net.minecraft.world.inventory;

public final class MenuType {
	public static final MenuType f_39958_ = new MenuType();
}
