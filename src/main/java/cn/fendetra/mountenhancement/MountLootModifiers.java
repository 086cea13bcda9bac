/*
 * Registers the codec for a global loot modifier with the id camel_armor_fallback, so loot
 * modifier data naming that id decodes through CamelArmorFallbackLootModifier.CODEC. The same as
 * MountItems, register must be given the mod event bus.
 */
package cn.fendetra.mountenhancement;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class MountLootModifiers {
    private static final DeferredRegister<Codec<? extends IGlobalLootModifier>> MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "mount_enhancement");

    /**
     * The supplier hands back the existing static CODEC instead of building a new codec on each
     * call.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> CAMEL_ARMOR_FALLBACK =
            MODIFIERS.register("camel_armor_fallback", () -> CamelArmorFallbackLootModifier.CODEC);

    private MountLootModifiers() {
    }

    public static void register(IEventBus modBus) {
        MODIFIERS.register(modBus);
    }
}
