/*
 * Checks that the loot modifier adds camel armor to generated loot. Each case builds a loot list
 * from the given items and runs it through a fresh LootModifierManager with a fixed random seed.
 * It then counts the camel armor stacks in the result. Registered items and config values are
 * shared state, so the first method is ordered to run before the other one registers the recipe
 * items.
 */
package cn.fendetra.mountenhancement;

import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.objects.*;

import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.common.loot.*;

import org.junit.jupiter.api.*;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CamelArmorLootTest extends HostTest {
    /**
     * Registered once when the class loads, under a TFC horse-armor id. It is a plain Item, not a
     * horse armor item, yet the second method expects loot holding only this item to gain one
     * camel armor.
     */
    private static final Item TFC_COPPER_ARMOR = item("tfc:metal/horse_armor/copper", new Item(new Item.Properties()));

    /**
     * Counts stacks rather than items, so a stack of several camel armors counts once. Seed 7
     * makes every roll the modifier takes repeat identically on every run.
     */
    private static long camelArmorIn(Item... loot) throws Exception {
        ObjectArrayList<ItemStack> generated = new ObjectArrayList<>();
        for (Item item : loot) {
            generated.add(new ItemStack(item));
        }
        return new LootModifierManager().apply(generated, new LootContext(RandomSource.create(7L))).stream()
                .filter(stack -> stack.m_150930_(MountItems.CAMEL_ARMOR.get())).count();
    }

    @Test
    @Order(1)
    void lootWithHorseArmorGetsOneCamelArmor() throws Exception {
        assertEquals(1, camelArmorIn(Items.IRON_HORSE_ARMOR, Items.SADDLE));
    }

    @Test
    void otherLootChanceConfigAndRecipeMaterials() throws Exception {
        assertEquals(0, camelArmorIn(Items.SADDLE));
        // Loot that already holds camel armor still ends with exactly one, so no second one is
        // added.
        assertEquals(1, camelArmorIn(Items.IRON_HORSE_ARMOR, MountItems.CAMEL_ARMOR.get()));
        assertEquals(1, camelArmorIn(TFC_COPPER_ARMOR));
        // A multiplier of 0 stops the drop even with horse armor present. Each value is set back
        // straight after its check because the later checks in this method expect the defaults.
        MountEnhancementConfig.CAMEL_ARMOR_LOOT_CHANCE_MULTIPLIER.set(0.0D);
        assertEquals(0, camelArmorIn(Items.IRON_HORSE_ARMOR));
        MountEnhancementConfig.CAMEL_ARMOR_LOOT_CHANCE_MULTIPLIER.set(1.0D);
        MountEnhancementConfig.CAMEL_ARMOR_LOOT_FALLBACK_ENABLED.set(false);
        assertEquals(0, camelArmorIn(Items.IRON_HORSE_ARMOR));
        MountEnhancementConfig.CAMEL_ARMOR_LOOT_FALLBACK_ENABLED.set(true);

        // Registered last: once both recipe materials exist, no loot gets camel armor
        item("tfc:silk_cloth", new Item(new Item.Properties()));
        // With only the silk cloth registered, the armor is still added; only the second material
        // stops it.
        assertEquals(1, camelArmorIn(Items.IRON_HORSE_ARMOR));
        item("tfc_items:steel_wire", new Item(new Item.Properties()));
        assertEquals(0, camelArmorIn(Items.IRON_HORSE_ARMOR));
    }
}
