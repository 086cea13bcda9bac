// Stand-in for Minecraft.
package net.minecraft.network.chat;
import java.util.*;

public interface Component {
	static MutableComponent m_237115_(String key) { return new MutableComponent(key, List.of(), null); }
	static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, List.of(args), null); }
}
