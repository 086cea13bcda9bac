// Stand-in for Forge.
package net.minecraftforge.fml;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.*;

public final class ModLoader {
	public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new HashMap<>();
	private static boolean loaded;
	public static synchronized void load(Class<?> modClass) throws ReflectiveOperationException {
		if (loaded) { return; }
		loaded = true;
		Class.forName(Items.class.getName());
		Class.forName(EntityType.class.getName());
		ModList.get().mods.add(modClass.getAnnotation(Mod.class).value());
		modClass.getConstructor().newInstance();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		// Forge posts a RegisterEvent for every registry, not just these four.
		for (var registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MOB_EFFECTS,
				ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
			modBus.post(new RegisterEvent(registry));
		}
		modBus.post(new RegisterCapabilitiesEvent());
		// Forge builds every creative tab; only these two are built here, into TAB_CONTENTS lists.
		for (var tab : List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.TOOLS_AND_UTILITIES)) {
			modBus.post(new BuildCreativeModeTabContentsEvent(tab, TAB_CONTENTS.computeIfAbsent(tab, key -> new ArrayList<>())));
		}
		if (FMLEnvironment.dist == Dist.CLIENT) {
			Minecraft minecraft = Minecraft.m_91087_();
			modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.getEntityModels()));
			modBus.post(new EntityRenderersEvent.AddLayers(minecraft.renderers, minecraft.getEntityModels()));
			modBus.post(new ModelEvent.RegisterAdditional(minecraft.m_91304_().additionalModels));
		}
	}
}
