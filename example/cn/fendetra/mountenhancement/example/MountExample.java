/*
 * Runs the mod against the imitation game classes. It loads the mod class, then prints the
 * registered item and its creative tab contents, the effect and loot modifier serializer keys,
 * whether the cargo capability is registered, and every config value. It then builds a server
 * level, a tamed horse given a saddle, and a player holding a chest. It uses the chest on the
 * horse and prints the outcome, then interacts again while sneaking and prints the size of the
 * menu that opens.
 */
package cn.fendetra.mountenhancement.example;

import cn.fendetra.mountenhancement.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

/** Loads the mod as Forge would, then lets a player put a chest on a horse and open it. */
public final class MountExample {
    public static void main(String[] args) throws ReflectiveOperationException {
        // Must come first, because the registries, configs and capability read below are filled
        // only while the mod loads.
        ModLoader.load(MountEnhancement.class);
        System.out.println("Item " + MountItems.CAMEL_ARMOR.getId() + " in the Combat tab: " + ModLoader.TAB_CONTENTS.get(CreativeModeTabs.f_256797_));
        System.out.println("Effect " + ForgeRegistries.MOB_EFFECTS.getKey(MountEffects.CAMEL_INTIMIDATION.get()) + ", loot modifier codec "
                + ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getKey(MountLootModifiers.CAMEL_ARMOR_FALLBACK.get())
                + ", cargo capability registered: " + MountCargoProvider.CAPABILITY.isRegistered());
        ModLoadingContext.get().configs.forEach(config -> System.out.println(config.getType() + " config: " + config.getSpec().getValues().entrySet()
                .stream().map(value -> value.getKey() + "=" + value.getValue().get()).toList()));

        ServerLevel level = new ServerLevel(new MinecraftServer(), Level.OVERWORLD);
        Horse horse = EntityType.f_20457_.create(level);
        horse.setTamed(true);
        horse.m_141942_(400).m_142104_(new ItemStack(Items.SADDLE));
        ServerPlayer player = new ServerPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42009_));
        // Reading messages.get(0) expects the chest use to have sent at least one message; with
        // none, it throws.
        System.out.println("A chest used on a tamed, saddled horse: " + player.interactOn(horse, InteractionHand.MAIN_HAND) + ", "
                + ((MutableComponent) player.messages.get(0)).key() + "; the hand holds " + player.m_21120_(InteractionHand.MAIN_HAND)
                + "; the horse carries " + MountEvents.getCargo(horse).attachment());
        player.setShiftKeyDown(true);
        System.out.println("Sneaking with an empty hand: " + player.interactOn(horse, InteractionHand.MAIN_HAND) + ", the open menu has "
                + ((ChestMenu) player.containerMenu).getContainer().m_6643_() + " slots");
    }
}
