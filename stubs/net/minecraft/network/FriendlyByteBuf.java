// Stand-in for Minecraft.
package net.minecraft.network;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class FriendlyByteBuf {
	/**
	 * Queues objects in write order instead of encoding bytes.
	 */
	private final Queue<Object> written = new ArrayDeque<>();
	public FriendlyByteBuf m_130130_(int value) { written.add(value); return this; }
	public int m_130242_() { return (Integer) written.remove(); }
	public FriendlyByteBuf m_130055_(ItemStack stack) { written.add(stack.m_41739_(new CompoundTag())); return this; }
	public ItemStack m_130267_() { return ItemStack.m_41712_((CompoundTag) written.remove()); }
}
