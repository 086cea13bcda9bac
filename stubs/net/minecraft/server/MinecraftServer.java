// Stand-in for Minecraft.
package net.minecraft.server;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList(new ArrayList<>());
	private final List<ServerLevel> levels = new ArrayList<>();
	private boolean pvp = true;
	public PlayerList m_6846_() { return playerList; }
	public List<ServerLevel> getAllLevels() { return levels; }
	public boolean m_129799_() { return pvp; }
	public void setPvpAllowed(boolean pvp) { this.pvp = pvp; }
	/**
	 * Posts tick events and advances level clocks; the game's tick does much more.
	 */
	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		levels.forEach(Level::tickTime);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}
}
