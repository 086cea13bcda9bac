// Stand-in for Minecraft.
package net.minecraft.nbt;
import java.util.*;

public class ListTag extends ArrayList<Tag> implements Tag {
	public byte getId() { return TAG_LIST; }
	public ListTag copy() { ListTag copy = new ListTag(); forEach(tag -> copy.add(tag.copy())); return copy; }
	/**
	 * An index out of range throws here, while Minecraft returns an empty compound.
	 */
	public CompoundTag m_128728_(int index) { return get(index) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
