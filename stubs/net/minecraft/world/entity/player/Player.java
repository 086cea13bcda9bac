// Stand-in for Minecraft.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public class Player extends LivingEntity {
	public final List<Component> messages = new ArrayList<>();
	public AbstractContainerMenu containerMenu;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory();
	public Player(Level level) { super(EntityType.PLAYER, level); }
	public Abilities m_150110_() { return abilities; }
	public Inventory getInventory() { return inventory; }
	public boolean m_36341_() { return shiftKeyDown; }
	public boolean m_7500_() { return abilities.f_35937_; }
	public boolean m_5833_() { return false; }
	public boolean m_7099_(Player other) { return !m_7307_(other); }
	public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
	/**
	 * Builds the menu at once with id 1, while Minecraft's server player counts ids and sends the
	 * menu.
	 */
	public void m_5893_(MenuProvider provider) { containerMenu = provider.createMenu(1, inventory, this); }
	/**
	 * The target's own interact is never asked here, while Minecraft tries it before the held
	 * item.
	 */
	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(this, hand, target));
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
		if (MinecraftForge.EVENT_BUS.post(event)) { return event.getCancellationResult(); }
		ItemStack stack = m_21120_(hand);
		return target instanceof LivingEntity living ? stack.m_41720_().m_6880_(stack, this, living, hand) : InteractionResult.PASS;
	}
}
