/*
 * Deferred registry for the mod's mob effects, registering the camel intimidation effect under the
 * mod id. register must receive the mod event bus during construction, or CAMEL_INTIMIDATION never
 * resolves to an effect.
 */
package cn.fendetra.mountenhancement;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class MountEffects {
    private static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MountEnhancement.MOD_ID);

    public static final RegistryObject<MobEffect> CAMEL_INTIMIDATION =
            EFFECTS.register("camel_intimidation", CamelIntimidationEffect::new);

    private MountEffects() {
    }

    public static void register(IEventBus modBus) {
        EFFECTS.register(modBus);
    }
}
