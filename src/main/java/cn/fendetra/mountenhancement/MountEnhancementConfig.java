/*
 * Common config spec holding the values for mount damage blocking, horse charge attacks, horse
 * armor charge fallback and camel armor loot. Every value is defined on one shared builder in
 * field order. Static initialization runs top to bottom, so SPEC must stay the last field, or
 * entries declared after it would be missing from the built spec. Consumers read each value
 * through get() when they use it.
 */
package cn.fendetra.mountenhancement;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MountEnhancementConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Bounded to 0 to 1024, the same range as the minimum below.
     */
    public static final ForgeConfigSpec.DoubleValue SADDLE_DAMAGE_BLOCK = BUILDER
            .comment("Final damage blocked by a saddled mount. Positive damage can never be reduced below minimumDamageTaken.")
            .defineInRange("saddleDamageBlock", 6.0D, 0.0D, 1024.0D);
    public static final ForgeConfigSpec.DoubleValue MINIMUM_DAMAGE_TAKEN = BUILDER
            .comment("Minimum final damage when an incoming hit dealt positive damage.")
            .defineInRange("minimumDamageTaken", 1.0D, 0.0D, 1024.0D);
    /**
     * A double in blocks per second, bounded 0 to 100.
     */
    public static final ForgeConfigSpec.DoubleValue CHARGE_MINIMUM_SPEED = BUILDER
            .comment("Minimum horizontal horse speed in blocks per second required for a charge attack.")
            .defineInRange("chargeMinimumSpeed", 8.0D, 0.0D, 100.0D);
    /**
     * A double, so fractional tick counts such as 1.5 are accepted, up to 5.
     */
    public static final ForgeConfigSpec.DoubleValue CHARGE_LOOK_AHEAD_TICKS = BUILDER
            .comment("How many ticks of the horse's measured movement are projected forward for visual charge contact.")
            .defineInRange("chargeLookAheadTicks", 2.0D, 0.0D, 5.0D);
    public static final ForgeConfigSpec.BooleanValue CHARGE_CAN_HIT_PLAYERS = BUILDER
            .comment("Whether horse charge attacks can hit players. Server PvP, teams, creative mode and spectator mode are still respected.")
            .define("chargeCanHitPlayers", true);
    /**
     * The only integer value here; its lower bound of 1 rules out a zero cooldown.
     */
    public static final ForgeConfigSpec.IntValue CHARGE_COOLDOWN_TICKS = BUILDER
            .comment("Cooldown between successful horse charge attacks.")
            .defineInRange("chargeCooldownTicks", 20, 1, 1200);
    public static final ForgeConfigSpec.BooleanValue HORSE_ARMOR_CHARGE_FALLBACK_ENABLED = BUILDER
            .comment("Allow equipped horse armor to provide charge damage when horseshoes are unavailable.")
            .define("horseArmorChargeFallbackEnabled", true);
    /**
     * Only the config comment explains how this flag interacts with the fallback flag above.
     */
    public static final ForgeConfigSpec.BooleanValue HORSE_ARMOR_FALLBACK_ONLY_WITHOUT_HORSESHOE_MOD = BUILDER
            .comment("Only use horse armor as charge equipment when Sacks 'N Such (mod id: sns) is not loaded. Set false to allow the stronger of horseshoes and horse armor.")
            .define("horseArmorFallbackOnlyWithoutHorseshoeMod", true);
    public static final ForgeConfigSpec.DoubleValue HORSE_ARMOR_DAMAGE_BASE = BUILDER
            .comment("Base charge damage supplied by a HorseArmorItem when horse armor fallback is active.")
            .defineInRange("horseArmorDamageBase", 1.0D, 0.0D, 1024.0D);
    public static final ForgeConfigSpec.DoubleValue HORSE_ARMOR_DAMAGE_PER_PROTECTION = BUILDER
            .comment("Additional charge damage per protection point of a HorseArmorItem.")
            .defineInRange("horseArmorDamagePerProtection", 0.45D, 0.0D, 128.0D);
    public static final ForgeConfigSpec.DoubleValue HORSE_ARMOR_KNOCKBACK_BASE = BUILDER
            .comment("Base charge knockback supplied by a HorseArmorItem when horse armor fallback is active.")
            .defineInRange("horseArmorKnockbackBase", 0.25D, 0.0D, 64.0D);
    public static final ForgeConfigSpec.DoubleValue HORSE_ARMOR_KNOCKBACK_PER_PROTECTION = BUILDER
            .comment("Additional charge knockback per protection point of a HorseArmorItem.")
            .defineInRange("horseArmorKnockbackPerProtection", 0.08D, 0.0D, 16.0D);
    /**
     * CamelArmorFallbackLootModifier checks this first and returns the loot unchanged when it is
     * false.
     */
    public static final ForgeConfigSpec.BooleanValue CAMEL_ARMOR_LOOT_FALLBACK_ENABLED = BUILDER
            .comment("Allow camel armor to be added when generated loot contains horse armor.")
            .define("camelArmorLootFallbackEnabled", true);
    /**
     * The modifier skips the fallback only when this is true and both items resolve, which matches
     * the "or ... is missing" wording.
     */
    public static final ForgeConfigSpec.BooleanValue CAMEL_ARMOR_LOOT_ONLY_WITHOUT_RECIPE_MATERIALS = BUILDER
            .comment("Only add camel armor to loot when tfc:silk_cloth or tfc_items:steel_wire is missing.")
            .define("camelArmorLootOnlyWithoutRecipeMaterials", true);
    /**
     * Capped at 1.0, and the modifier treats 1.0 as always adding; 0.5 adds on about half of
     * qualifying rolls.
     */
    public static final ForgeConfigSpec.DoubleValue CAMEL_ARMOR_LOOT_CHANCE_MULTIPLIER = BUILDER
            .comment("Chance to add one camel armor after a loot table produces horse armor. 1.0 gives camel armor the same occurrence chance as horse armor.")
            .defineInRange("camelArmorLootChanceMultiplier", 1.0D, 0.0D, 1.0D);
    /**
     * Must stay after every define call.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private MountEnhancementConfig() {
    }
}
