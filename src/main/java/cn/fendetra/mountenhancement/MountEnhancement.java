/*
 * Mod entry point whose constructor wires up every subsystem during loading. Items, effects, loot
 * modifiers and the capability listener go on the mod event bus. Networking registers directly,
 * and MountEvents listens on the game event bus. MountClient joins the mod bus only on the client
 * dist, and the common config spec is registered last.
 */
package cn.fendetra.mountenhancement;

import cn.fendetra.mountenhancement.client.MountClient;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MountEnhancement.MOD_ID)
public final class MountEnhancement {
    public static final String MOD_ID = "mount_enhancement";

    public MountEnhancement() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        MountItems.register(modBus);
        MountEffects.register(modBus);
        MountLootModifiers.register(modBus);
        modBus.addListener(MountCargoProvider::registerCapabilities);
        MountNetwork.register();
        MinecraftForge.EVENT_BUS.register(MountEvents.class);
        // The nested supplier keeps MountClient from being loaded on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> modBus.register(MountClient.class));
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MountEnhancementConfig.SPEC);
    }
}
