/*
 * Forge global loot modifier that can append one camel armor stack to loot that already holds
 * horse armor. doApply runs its guards in order: the enable flag, camel armor already present, the
 * optional recipe-material rule, and no horse armor present. If any guard matches, the loot is
 * returned untouched. isHorseArmor accepts HorseArmorItem instances or ids from a fixed set, and
 * the configured chance decides the final add.
 */
package cn.fendetra.mountenhancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public final class CamelArmorFallbackLootModifier extends LootModifier {
    /**
     * The codec carries only the loot conditions from codecStart, so the modifier serializes no
     * fields of its own; codec() returns this same instance.
     */
    public static final Codec<CamelArmorFallbackLootModifier> CODEC = RecordCodecBuilder.create(instance -> codecStart(instance)
            .apply(instance, CamelArmorFallbackLootModifier::new));

    private static final ResourceLocation SILK_CLOTH = new ResourceLocation("tfc", "silk_cloth");
    private static final ResourceLocation STEEL_WIRE = new ResourceLocation("tfc_items", "steel_wire");
    /**
     * Matched by registry key, for armor items that are not HorseArmorItem subclasses; an id
     * absent from the registry simply never matches.
     */
    private static final Set<ResourceLocation> KNOWN_HORSE_ARMOR = Set.of(
            new ResourceLocation("tfc", "metal/horse_armor/copper"),
            new ResourceLocation("tfc", "metal/horse_armor/bismuth_bronze"),
            new ResourceLocation("tfc", "metal/horse_armor/black_bronze"),
            new ResourceLocation("tfc", "metal/horse_armor/bronze"),
            new ResourceLocation("tfc", "metal/horse_armor/wrought_iron"),
            new ResourceLocation("tfc", "metal/horse_armor/steel"),
            new ResourceLocation("tfc", "metal/horse_armor/black_steel"),
            new ResourceLocation("tfc", "metal/horse_armor/blue_steel"),
            new ResourceLocation("tfc", "metal/horse_armor/red_steel"),
            new ResourceLocation("rosia", "purple_steel_horse_armor"));

    private CamelArmorFallbackLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The guards short-circuit, so the registry lookups for recipe materials run only when the
        // first two checks pass. The check for existing camel armor keeps a second one from being
        // added when the table or another modifier already supplied it.
        if (!MountEnhancementConfig.CAMEL_ARMOR_LOOT_FALLBACK_ENABLED.get()
                || generatedLoot.stream().anyMatch(stack -> stack.m_150930_(MountItems.CAMEL_ARMOR.get()))
                || (MountEnhancementConfig.CAMEL_ARMOR_LOOT_ONLY_WITHOUT_RECIPE_MATERIALS.get() && camelArmorRecipeMaterialsExist())
                || generatedLoot.stream().noneMatch(CamelArmorFallbackLootModifier::isHorseArmor)) {
            return generatedLoot;
        }

        double chance = MountEnhancementConfig.CAMEL_ARMOR_LOOT_CHANCE_MULTIPLIER.get();
        // A chance of 1.0 or more adds without drawing; otherwise the draw must fall below chance,
        // so 0.0 never adds.
        if (chance >= 1.0D || context.m_230907_().m_188500_() < chance) {
            generatedLoot.add(new ItemStack(MountItems.CAMEL_ARMOR.get()));
        }
        return generatedLoot;
    }

    private static boolean camelArmorRecipeMaterialsExist() {
        return itemExists(SILK_CLOTH) && itemExists(STEEL_WIRE);
    }

    private static boolean itemExists(ResourceLocation id) {
        // Needs both a key hit and a value other than Items.f_41852_; if either fails, the
        // recipe-material check is false and the fallback may run.
        return ForgeRegistries.ITEMS.containsKey(id) && ForgeRegistries.ITEMS.getValue(id) != Items.f_41852_;
    }

    private static boolean isHorseArmor(ItemStack stack) {
        // Camel armor is excluded so it never counts as horse armor, and m_41619_ stacks are
        // rejected before any item lookup.
        if (stack.m_41619_() || stack.m_150930_(MountItems.CAMEL_ARMOR.get())) {
            return false;
        }
        if (stack.m_41720_() instanceof HorseArmorItem) {
            return true;
        }
        // The registry-key path runs only for items that are not HorseArmorItem; a null key yields
        // false.
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return id != null && KNOWN_HORSE_ARMOR.contains(id);
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
