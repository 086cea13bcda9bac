/*
 * Checks what loading the mod registers. Camel armor is registered under its id and is the first
 * entry of the f_256797_ tab, while TOOLS_AND_UTILITIES stays empty. The intimidation effect, the
 * fallback loot modifier codec and the cargo capability are registered too. A freshly created,
 * unspawned horse already yields cargo.
 */
package cn.fendetra.mountenhancement;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

class MountLoadingTest extends HostTest {
    @Test
    void theModRegistersItsContentWhenLoaded() {
        assertEquals(MountItems.CAMEL_ARMOR.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("mount_enhancement:camel_armor")));
        assertTrue(ModLoader.TAB_CONTENTS.get(CreativeModeTabs.f_256797_).get(0).m_150930_(MountItems.CAMEL_ARMOR.get()));
        assertTrue(ModLoader.TAB_CONTENTS.get(CreativeModeTabs.TOOLS_AND_UTILITIES).isEmpty());
        assertTrue(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("mount_enhancement:camel_intimidation")) instanceof CamelIntimidationEffect);
        assertEquals(CamelArmorFallbackLootModifier.CODEC,
                ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation("mount_enhancement:camel_armor_fallback")));
        assertNotNull(MountEvents.getCargo(EntityType.f_20457_.create(level)));
        // The cargo capability is absent on the player, unlike on the horse checked just above.
        assertFalse(player.getCapability(MountCargoProvider.CAPABILITY).isPresent());
    }
}
