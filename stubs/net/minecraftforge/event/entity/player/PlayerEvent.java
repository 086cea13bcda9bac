// Stand-in for Forge.
package net.minecraftforge.event.entity.player;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.event.entity.living.*;

public class PlayerEvent extends LivingEvent {
	public PlayerEvent(Player player) { super(player); }
	@Override
	public Player getEntity() { return (Player) super.getEntity(); }
	public static class StartTracking extends PlayerEvent {
		private final Entity target;
		public StartTracking(Player player, Entity target) { super(player); this.target = target; }
		public Entity getTarget() { return target; }
	}
}
