// Stand-in for Minecraft.
package net.minecraft.nbt;

public interface Tag {
	int TAG_LIST = 9;
	int TAG_COMPOUND = 10;
	byte getId();
	Tag copy();
}
