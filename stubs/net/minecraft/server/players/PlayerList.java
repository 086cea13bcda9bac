// Stand-in for Minecraft.
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.server.level.*;

public record PlayerList(List<ServerPlayer> m_11314_) {
}
