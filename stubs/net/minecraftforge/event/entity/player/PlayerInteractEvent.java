// Stand-in for Forge.
package net.minecraftforge.event.entity.player;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

/**
 * Unlike Forge, the base event holds the target, with no block position or face, and
 * EntityInteractSpecific lacks getLocalPos.
 */
public class PlayerInteractEvent extends PlayerEvent {
	private final InteractionHand hand;
	private final Entity target;
	private InteractionResult cancellationResult = InteractionResult.PASS;
	protected PlayerInteractEvent(Player player, InteractionHand hand, Entity target) { super(player); this.hand = hand; this.target = target; }
	public InteractionHand getHand() { return hand; }
	public Level getLevel() { return getEntity().m_9236_(); }
	public Entity getTarget() { return target; }
	public InteractionResult getCancellationResult() { return cancellationResult; }
	public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
	public static class EntityInteract extends PlayerInteractEvent {
		public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand, target); }
	}
	public static class EntityInteractSpecific extends PlayerInteractEvent {
		public EntityInteractSpecific(Player player, InteractionHand hand, Entity target) { super(player, hand, target); }
	}
}
