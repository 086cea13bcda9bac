// Stand-in for Forge.
package net.minecraftforge.fluids;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.fluids.capability.*;
import net.minecraftforge.fluids.capability.IFluidHandlerItem.FluidAction;

public final class FluidUtil {
	public static LazyOptional<IFluidHandlerItem> getFluidHandler(ItemStack stack) {
		ICapabilityProvider provider = stack.m_41720_().initCapabilities(stack, null);
		return provider == null ? LazyOptional.empty() : provider.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
	}
	public static boolean interactWithFluidHandler(Player player, InteractionHand hand, IFluidHandlerItem handler) {
		Optional<IFluidHandlerItem> held = getFluidHandler(player.m_21120_(hand).m_255036_(1)).resolve();
		if (held.isEmpty() || !(move(handler, held.get()) || move(held.get(), handler))) { return false; }
		// Replaces the whole held stack with one container; Forge shrinks a larger stack, stows
		// the result and plays a sound.
		player.setItemInHand(hand, held.get().getContainer());
		return true;
	}
	private static boolean move(IFluidHandlerItem from, IFluidHandlerItem to) {
		int amount = to.fill(from.drain(Integer.MAX_VALUE, FluidAction.SIMULATE), FluidAction.SIMULATE);
		return amount > 0 && to.fill(from.drain(amount, FluidAction.EXECUTE), FluidAction.EXECUTE) > 0;
	}
}
