// Stand-in for Minecraft.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.*;

public record MutableComponent(String key, List<Object> args, ChatFormatting style) implements Component {
	/**
	 * Returns a new copy, while Minecraft changes this component and returns it.
	 */
	public MutableComponent m_130940_(ChatFormatting format) { return new MutableComponent(key, args, format); }
}
