// Stand-in for Minecraft.
package net.minecraft.server.level;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
		server.getAllLevels().add(this);
	}
	public MinecraftServer getServer() { return server; }
	@Override
	public boolean addFreshEntity(Entity entity) {
		if (entity instanceof ServerPlayer player) { server.m_6846_().m_11314_().add(player); }
		return super.addFreshEntity(entity);
	}
	/**
	 * Sends nothing and counts every player, whatever the distance; the game counts only those in
	 * range.
	 */
	public int m_8767_(ParticleOptions type, double x, double y, double z, int count,
					   double xDist, double yDist, double zDist, double speed) {
		return server.m_6846_().m_11314_().size();
	}
}
