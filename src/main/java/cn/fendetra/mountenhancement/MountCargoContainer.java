/*
 * Adapts a MountCargo's item handler to the vanilla Container interface so its cargo slots can be
 * used wherever a Container is expected. Each slot call goes straight to the shared handler, so
 * the container keeps no copy and writes reach the cargo immediately. m_7983_ also counts
 * overflow, while m_6211_ clears only the handler slots and leaves the attachment and overflow in
 * place.
 */
package cn.fendetra.mountenhancement;

import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public final class MountCargoContainer implements Container {
    private final MountCargo cargo;
    private final AbstractHorse mount;

    public MountCargoContainer(MountCargo cargo, AbstractHorse mount) {
        this.cargo = cargo;
        this.mount = mount;
    }

    private ItemStackHandler handler() {
        return cargo.inventory();
    }

    @Override
    public int m_6643_() {
        return handler().getSlots();
    }

    @Override
    public boolean m_7983_() {
        return cargo.inventoryIsEmpty();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return handler().getStackInSlot(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Removal goes through extractItem, so the handler's own rules decide how much leaves the
        // slot.
        return handler().extractItem(slot, amount, false);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        // Returns the handler's current stack for the slot and then empties that slot.
        ItemStack stack = handler().getStackInSlot(slot);
        handler().setStackInSlot(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        handler().setStackInSlot(slot, stack);
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        // Valid only while m_6084_() holds for the mount and the player is within 8 blocks, since
        // 64 is the squared distance.
        return mount.m_6084_() && mount.m_20280_(player) <= 64.0D;
    }

    @Override
    public void m_6211_() {
        for (int slot = 0; slot < handler().getSlots(); slot++) {
            handler().setStackInSlot(slot, ItemStack.f_41583_);
        }
    }
}
