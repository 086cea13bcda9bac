/*
 * Tests mount cargo. It covers attaching a chest or barrel to a ready mount, opening and detaching
 * the chest, moving water between a held container and a barrel cargo, syncing to a client copy,
 * dropping the cargo on death and saving it. Tank and Handler give test items a fluid handler that
 * keeps its water as an integer in the stack's tag under Water. water and change read and write
 * that value for both the handler and the tests. Most checks read the answer through message.
 */
package cn.fendetra.mountenhancement;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fluids.*;
import net.minecraftforge.fluids.capability.*;
import net.minecraftforge.items.*;

import org.junit.jupiter.api.*;

class MountCargoTest extends HostTest {
    /**
     * Registered under TFC ids with capacities of 1000 and 100, so a full jug fits into the barrel
     * in one pour.
     */
    static final Item BARREL = item("tfc:wood/barrel/oak", new Tank(1000));
    static final Item JUG = item("tfc:ceramic/jug", new Tank(100));

    /** Keeps up to its capacity of water in the stack's tag, as TFC's barrel does through its fluid handler. */
    static class Tank extends Item {
        private final int capacity;

        Tank(int capacity) {
            super(new Item.Properties());
            this.capacity = capacity;
        }

        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
            // Every stack gets its own Handler bound to that stack, so the water amount travels
            // with the stack's tag.
            return new Handler(stack, capacity);
        }
    }

    /**
     * The record component getContainer doubles as the interface's getContainer accessor. fill and
     * drain both go through change, so a SIMULATE call returns the same amount without touching
     * the tag.
     */
    record Handler(ItemStack getContainer, int capacity) implements IFluidHandlerItem, ICapabilityProvider {
        public int fill(FluidStack resource, FluidAction action) {
            // Accepts at most the free room and returns the amount accepted. For example, a barrel
            // of 1000 holding 300 that is offered 1000 takes 700.
            return change(getContainer, Math.min(resource.amount(), capacity - water(getContainer)), action);
        }

        public FluidStack drain(int maxDrain, FluidAction action) {
            // Drains at most what is held. It passes a negative amount to change and negates the
            // result back: with 100 held and 250 asked, change gets -100 and the returned stack
            // holds 100 of minecraft:water.
            return new FluidStack("minecraft:water", -change(getContainer, -Math.min(maxDrain, water(getContainer)), action));
        }

        public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
            // Only the item fluid handler capability is offered; any other capability gets an
            // empty optional.
            return capability == ForgeCapabilities.FLUID_HANDLER_ITEM ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
        }
    }

    private static int water(ItemStack stack) {
        // No tag means no water, and getInt gives 0 for a missing key.
        return stack.getTag() == null ? 0 : stack.getTag().getInt("Water");
    }

    /**
     * amount may be negative. The tag is written only on EXECUTE, and amount is returned either
     * way. getOrCreateTag is what lets a test pre-fill a fresh jug.
     */
    private static int change(ItemStack stack, int amount, IFluidHandlerItem.FluidAction action) {
        if (action == IFluidHandlerItem.FluidAction.EXECUTE) {
            stack.getOrCreateTag().putInt("Water", water(stack) + amount);
        }
        return amount;
    }

    private AbstractHorse mount(EntityType<? extends AbstractHorse> type, boolean tamed) {
        // Always spawned at x 3, z 4; dropsOnDeath relies on those coordinates to find the drops.
        AbstractHorse mount = spawn(type, 3, 4);
        mount.setTamed(tamed);
        return mount;
    }

    /** The cargo of the client's copy of the mount. */
    private MountCargo clientCargo(AbstractHorse mount) {
        // The copy lives in the client level under the server mount's id, so asserts on its cargo
        // show whether the server's state reached it.
        AbstractHorse copy = (AbstractHorse) mount.m_6095_().create(clientLevel);
        copy.setId(mount.m_19879_());
        clientLevel.addFreshEntity(copy);
        return MountEvents.getCargo(copy);
    }

    private ItemStack held() {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    private List<ItemStack> dropsOnDeath(AbstractHorse mount) {
        // 100 damage from a null source kills the mount. Only item entities whose m_20185_() and
        // m_20189_() equal the 3 and 4 that mount spawns at are kept.
        mount.m_6469_(null, 100.0F);
        return level.m_6443_(ItemEntity.class, mount.m_20191_(), drop -> drop.m_20185_() == 3 && drop.m_20189_() == 4)
                .stream().map(ItemEntity::getItem).toList();
    }

    @Test
    void aChestIsAttachedOpenedAndDetached() {
        AbstractHorse horse = mount(EntityType.f_20457_, true);
        MountCargo client = clientCargo(horse);
        ItemStack chests = new ItemStack(Items.f_42009_, 2);
        // Only one of the two chests is used, and the client copy already shows the attachment.
        assertEquals("cargo_attached", message(chests, horse));
        assertEquals(1, chests.getCount());
        assertTrue(client.attachment().m_150930_(Items.f_42009_));

        player.setShiftKeyDown(true);
        // Sneaking with an empty hand opens the cargo as a chest menu of 18 slots.
        use(ItemStack.f_41583_, horse);
        Container cargo = ((ChestMenu) player.containerMenu).getContainer();
        assertEquals(18, cargo.m_6643_());
        cargo.m_6836_(4, new ItemStack(Items.SADDLE));
        // While slot 4 holds a saddle, an f_42574_ use is refused with cargo_not_empty. Once the
        // slot is emptied, the same use detaches the cargo and puts the chest into the player's
        // first inventory slot.
        assertEquals("cargo_not_empty", message(new ItemStack(Items.f_42574_), horse));
        cargo.m_7407_(4, 1);
        assertEquals("cargo_detached", message(new ItemStack(Items.f_42574_), horse));
        assertTrue(player.getInventory().items.get(0).m_150930_(Items.f_42009_));
        assertFalse(client.hasAttachment());
    }

    @Test
    void onlyReadyMountsWithoutCargoTakeIt() {
        // An untamed horse and a tamed baby are both refused. An untamed camel is accepted, and a
        // second cargo on it is refused.
        assertEquals("mount_not_ready", message(new ItemStack(Items.f_42009_), mount(EntityType.f_20457_, false)));
        AbstractHorse baby = mount(EntityType.f_20457_, true);
        baby.setBaby(true);
        assertEquals("mount_not_ready", message(new ItemStack(Items.f_42009_), baby));
        AbstractHorse camel = mount(EntityType.f_243976_, false);
        assertEquals("cargo_attached", message(new ItemStack(Items.f_42009_), camel));
        assertEquals("already_has_cargo", message(new ItemStack(BARREL), camel));
    }

    @Test
    void donkeysKeepTheirChestAndTheOffHandIsIgnored() {
        AbstractChestedHorse donkey = (AbstractChestedHorse) mount(EntityType.f_20560_, true);
        // A tamed donkey answers PASS to a chest. Once its own chest is set, a barrel is refused
        // as already_has_cargo.
        assertEquals(InteractionResult.PASS, use(new ItemStack(Items.f_42009_), donkey));
        donkey.setChest(true);
        assertEquals("already_has_cargo", message(new ItemStack(BARREL), donkey));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(BARREL));
        // A barrel in the off hand only gets PASS, and the donkey still has no attachment.
        assertEquals(InteractionResult.PASS, player.interactOn(mount(EntityType.f_20457_, true), InteractionHand.OFF_HAND));
        assertFalse(MountEvents.getCargo(donkey).hasAttachment());
    }

    @Test
    void creativeKeepsTheItemAndTrackersGetTheCargo() {
        // With this flag set, the barrel count stays 1. The client copy is created only after
        // attaching, so the StartTracking event posted afterwards is what brings it the barrel.
        player.m_150110_().f_35937_ = true;
        ItemStack barrel = new ItemStack(BARREL);
        AbstractHorse horse = mount(EntityType.f_20457_, true);
        use(barrel, horse);
        assertEquals(1, barrel.getCount());
        MountCargo client = clientCargo(horse);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, horse));
        assertTrue(client.attachment().m_150930_(BARREL));
    }

    @Test
    void aBarrelCargoIsFilledAndEmptied() {
        AbstractHorse horse = mount(EntityType.f_20457_, true);
        use(new ItemStack(BARREL), horse);
        player.setShiftKeyDown(true);
        ItemStack jug = new ItemStack(JUG);
        // Pre-fills the jug with 100 water by writing its tag directly.
        change(jug, 100, IFluidHandlerItem.FluidAction.EXECUTE);
        // A sneaking use with the full jug pours all 100 into the barrel and leaves the jug empty.
        // Using the emptied jug again takes the 100 back.
        assertEquals(InteractionResult.CONSUME, use(jug, horse));
        assertEquals(100, water(MountEvents.getCargo(horse).attachment()));
        assertEquals(0, water(held()));

        use(held(), horse);
        assertEquals(0, water(MountEvents.getCargo(horse).attachment()));
        assertEquals(100, water(held()));
        // A saddle is neither poured nor attached: PASS, and both the hand and the barrel stay as
        // they were.
        assertEquals(InteractionResult.PASS, use(new ItemStack(Items.SADDLE), horse));
        assertTrue(held().m_150930_(Items.SADDLE) && MountEvents.getCargo(horse).attachment().m_150930_(BARREL));
    }

    @Test
    void aDyingMountDropsItsCargoWhereItDied() {
        AbstractHorse horse = mount(EntityType.f_20457_, true);
        use(new ItemStack(Items.f_42009_), horse);
        MountCargo cargo = MountEvents.getCargo(horse);
        cargo.inventory().setStackInSlot(0, new ItemStack(Items.SADDLE));
        cargo.inventory().setStackInSlot(17, new ItemStack(Items.f_42574_));
        // The first and last of the 18 slots are filled, and death drops three stacks. The cargo
        // is left detached and empty.
        assertEquals(3, dropsOnDeath(horse).size());
        assertFalse(cargo.hasAttachment() || !cargo.inventoryIsEmpty());
    }

    @Test
    void cargoIsSavedAndOldSlotsPastEighteenOverflow() {
        AbstractHorse horse = mount(EntityType.f_20457_, true);
        use(new ItemStack(Items.f_42009_), horse);
        MountEvents.getCargo(horse).inventory().setStackInSlot(5, new ItemStack(Items.SADDLE));
        AbstractHorse loaded = EntityType.f_20457_.create(level);
        // A mount loaded from the saved tag keeps both the attachment and the item in slot 5.
        loaded.load(horse.m_20240_(new CompoundTag()));
        assertTrue(MountEvents.getCargo(loaded).attachment().m_150930_(Items.f_42009_));
        assertTrue(MountEvents.getCargo(loaded).inventory().getStackInSlot(5).m_150930_(Items.SADDLE));

        ItemStackHandler older = new ItemStackHandler(27);
        older.setStackInSlot(20, new ItemStack(Items.f_42574_));
        CompoundTag saved = horse.m_20240_(new CompoundTag());
        // Swaps the saved inventory for an older one of 27 slots with an item in slot 20. After
        // loading, that item is not lost: it still drops on death.
        saved.m_128469_("ForgeCaps").m_128469_("mount_enhancement:cargo").m_128365_("Inventory", older.serializeNBT());
        horse.load(saved);
        assertTrue(dropsOnDeath(horse).stream().anyMatch(stack -> stack.m_150930_(Items.f_42574_)));
    }
}
