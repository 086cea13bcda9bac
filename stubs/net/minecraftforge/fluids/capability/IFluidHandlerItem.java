// Stand-in for Forge.
package net.minecraftforge.fluids.capability;
import net.minecraft.world.item.*;
import net.minecraftforge.fluids.*;

public interface IFluidHandlerItem {
	int fill(FluidStack resource, FluidAction action);
	FluidStack drain(int maxDrain, FluidAction action);
	ItemStack getContainer();
	enum FluidAction {
		EXECUTE, SIMULATE
	}
}
