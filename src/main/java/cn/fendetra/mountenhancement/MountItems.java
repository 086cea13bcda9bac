/*
 * Registers one item, camel armor, under the mount_enhancement namespace through a deferred
 * register, and adds it to a single creative tab. register has to be given the mod event bus: it
 * attaches the deferred register to that bus and subscribes the tab listener there.
 */
package cn.fendetra.mountenhancement;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class MountItems {
    public static final int CAMEL_ARMOR_PROTECTION = 12;
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mount_enhancement");

    /**
     * The lambda is a supplier, so the CamelArmorItem is built when Forge processes the deferred
     * register, not when this class loads.
     */
    public static final RegistryObject<Item> CAMEL_ARMOR = ITEMS.register("camel_armor",
            () -> new CamelArmorItem(new Item.Properties().m_41487_(1)));

    private MountItems() {
    }

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
        modBus.addListener(MountItems::addToCreativeTab);
    }

    private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // This compares the tab key by reference against f_256797_. Every other tab's build event
        // passes through without adding anything.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(CAMEL_ARMOR);
        }
    }
}
