/*
 * Forge event handlers that extend horse-family mounts with a cargo attachment, damage reduction,
 * a camel effect and a riding charge. Right-clicks on the server attach or detach a chest, barrel
 * or large vessel, open a chest menu or move fluids, with each change pushed to tracking clients;
 * on death the cargo is dropped and cleared. Each server tick every ridden Horse's position is
 * stored in its persistent NBT under the CHARGE_* keys, and the next tick compares against it to
 * derive speed. When speed, cooldown and equipment allow, the nearest valid hostile in the swept
 * box takes damage and knockback.
 */
package cn.fendetra.mountenhancement;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public final class MountEvents {
    /**
     * Key under which the cargo capability provider is registered on each mount.
     */
    private static final ResourceLocation CARGO_CAPABILITY_ID = new ResourceLocation("mount_enhancement", "cargo");
    /**
     * Item tag that, besides wooden chests, marks stacks that can be attached as cargo.
     */
    private static final TagKey<Item> TFC_CARRIED_BY_HORSE =
            TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("tfc", "carried_by_horse"));
    /**
     * Persistent-data keys: the ready tick is the earliest game tick at which this horse may
     * charge again.
     */
    private static final String CHARGE_READY_TICK = "mountEnhancementChargeReadyTick";
    /**
     * Cached horseshoe item id and the game tick at which that cache is next refreshed.
     */
    private static final String CHARGE_EQUIPMENT_CACHE = "mountEnhancementChargeEquipment";
    private static final String CHARGE_EQUIPMENT_CHECK_TICK = "mountEnhancementChargeEquipmentCheckTick";
    /**
     * Tick, dimension and coordinates of the last movement sample, compared against on the
     * following tick.
     */
    private static final String CHARGE_SAMPLE_TICK = "mountEnhancementChargeSampleTick";
    private static final String CHARGE_SAMPLE_DIMENSION = "mountEnhancementChargeSampleDimension";
    private static final String CHARGE_LAST_X = "mountEnhancementChargeLastX";
    private static final String CHARGE_LAST_Y = "mountEnhancementChargeLastY";
    private static final String CHARGE_LAST_Z = "mountEnhancementChargeLastZ";

    /**
     * Damage dealt and knockback strength applied by one charge hit.
     */
    private record ChargeStats(float damage, double knockback) {
    }

    /**
     * Fixed stats keyed by item id; an item not listed gets null from statsFor, so other horse
     * armor can only charge through the configured fallback formula.
     */
    private static final Map<ResourceLocation, ChargeStats> CHARGE_EQUIPMENT = Map.ofEntries(
            Map.entry(id("sns:metal/horseshoes/steel"), new ChargeStats(3.0F, 0.75D)),
            Map.entry(id("sns:metal/horseshoes/black_steel"), new ChargeStats(4.0F, 1.0D)),
            Map.entry(id("sns:metal/horseshoes/blue_steel"), new ChargeStats(5.0F, 1.25D)),
            Map.entry(id("sns:metal/horseshoes/red_steel"), new ChargeStats(5.0F, 1.25D)),
            Map.entry(id("sns:metal/horseshoes/purple_steel"), new ChargeStats(6.0F, 1.60D)),
            Map.entry(id("tfc:metal/horse_armor/copper"), new ChargeStats(2.0F, 0.50D)),
            Map.entry(id("tfc:metal/horse_armor/bismuth_bronze"), new ChargeStats(2.5F, 0.60D)),
            Map.entry(id("tfc:metal/horse_armor/black_bronze"), new ChargeStats(2.5F, 0.60D)),
            Map.entry(id("tfc:metal/horse_armor/bronze"), new ChargeStats(2.5F, 0.60D)),
            Map.entry(id("tfc:metal/horse_armor/wrought_iron"), new ChargeStats(3.0F, 0.75D)),
            Map.entry(id("tfc:metal/horse_armor/steel"), new ChargeStats(4.0F, 1.00D)),
            Map.entry(id("tfc:metal/horse_armor/black_steel"), new ChargeStats(5.0F, 1.25D)),
            Map.entry(id("tfc:metal/horse_armor/blue_steel"), new ChargeStats(5.5F, 1.40D)),
            Map.entry(id("tfc:metal/horse_armor/red_steel"), new ChargeStats(5.5F, 1.40D)),
            Map.entry(id("rosia:purple_steel_horse_armor"), new ChargeStats(6.0F, 1.60D)));

    private MountEvents() {
    }

    private static ResourceLocation id(String value) {
        return new ResourceLocation(value);
    }
    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (!(event.getObject() instanceof AbstractHorse)) {
            return;
        }
        MountCargoProvider provider = new MountCargoProvider();
        event.addCapability(CARGO_CAPABILITY_ID, provider);
        event.addListener(provider::invalidate);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void reduceSaddledMountDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof AbstractHorse mount) || !mount.m_6254_()) {
            return;
        }

        float incoming = event.getAmount();
        if (incoming <= 0.0F) {
            return;
        }

        float blocked = MountEnhancementConfig.SADDLE_DAMAGE_BLOCK.get().floatValue();
        float minimum = MountEnhancementConfig.MINIMUM_DAMAGE_TAKEN.get().floatValue();
        event.setAmount(Math.max(minimum, incoming - blocked));
    }

    @SubscribeEvent
    public static void maintainCamelIntimidation(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Camel camel)
                || camel.m_9236_().m_5776_()
                || camel.m_6162_()
                || !camel.m_6844_(EquipmentSlot.CHEST).m_150930_(MountItems.CAMEL_ARMOR.get())) {
            return;
        }

        MobEffectInstance current = camel.m_21124_(MountEffects.CAMEL_INTIMIDATION.get());
        // Re-applying 80 ticks once 40 or fewer remain keeps the effect from lapsing while the
        // armor stays on; after removal it runs out on its own within at most 80 ticks.
        if (current == null || current.m_19557_() <= 40) {
            camel.m_7292_(new MobEffectInstance(
                    MountEffects.CAMEL_INTIMIDATION.get(), 80, 0, true, true, false));
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void interactWithMount(PlayerInteractEvent.EntityInteract event) {
        handleInteraction(event, event.getTarget());
    }

    // Not subscribed: EntityInteract follows on the same click.
    public static void interactAtMount(PlayerInteractEvent.EntityInteractSpecific event) {
        handleInteraction(event, event.getTarget());
    }

    /**
     * Branch order matters: attach if nothing is attached, then with an attachment try shear-style
     * detach, chest menu, empty-hand detach, fluid transfer, and finally refuse a second
     * attachment. Only main-hand, server-side clicks are handled, so one click is never processed
     * twice.
     */
    private static void handleInteraction(PlayerInteractEvent event, Entity target) {
        if (!(target instanceof AbstractHorse mount) || event.getHand() != InteractionHand.MAIN_HAND || event.getLevel().m_5776_()) {
            return;
        }

        Player player = event.getEntity();
        ItemStack held = player.m_21120_(event.getHand());
        MountCargo cargo = getCargo(mount);
        if (cargo == null) {
            return;
        }

        // Attach branch, reached only when the mount has no attachment and the held stack
        // qualifies.
        if (!cargo.hasAttachment() && isValidAttachment(held)) {
            if (isTfcChestedMount(mount) && !isLargeVessel(held)) {
                // TFC chested mounts only take a large vessel here; anything else is left to the normal interaction.
                return;
            }
            if (mount instanceof AbstractChestedHorse && held.m_150930_(Items.f_42009_)) {
                // Vanilla chested horses have priority for generic chests.
                return;
            }
            // Camels may take cargo untamed; every other mount must be tamed, and babies are
            // always refused.
            if (mount.m_6162_() || (!(mount instanceof Camel) && !mount.m_30614_())) {
                tell(player, "message.mount_enhancement.mount_not_ready");
                consume(event);
                return;
            }
            // && binds tighter than ||, so this rejects either a chested horse that already
            // carries a chest or a TFC mount with its own chest item.
            if (mount instanceof AbstractChestedHorse chestedHorse && chestedHorse.m_30502_()
                    || hasNativeTfcAttachment(mount)) {
                tell(player, "message.mount_enhancement.already_has_cargo");
                consume(event);
                return;
            }

            setAttachmentAndSync(mount, cargo, held);
            // Creative players keep the held stack; everyone else gives up one item.
            if (!player.m_150110_().f_35937_) {
                held.m_41774_(1);
            }
            mount.m_5496_(SoundEvents.f_11811_, 1.0F, 1.0F);
            tell(player, "message.mount_enhancement.cargo_attached");
            consume(event);
            return;
        }

        if (!cargo.hasAttachment()) {
            return;
        }

        // Sneaking with this item detaches only an empty cargo, so stored items are never lost
        // through detaching.
        if (player.m_36341_() && held.m_150930_(Items.f_42574_)) {
            if (!cargo.inventoryIsEmpty()) {
                tell(player, "message.mount_enhancement.cargo_not_empty");
                consume(event);
                return;
            }
            // The copy is taken before the attachment is replaced, so the stack given to the
            // player is independent of the cargo's state.
            ItemStack attachment = cargo.attachment().m_41777_();
            setAttachmentAndSync(mount, cargo, ItemStack.f_41583_);
            ItemHandlerHelper.giveItemToPlayer(player, attachment);
            mount.m_5496_(SoundEvents.f_12018_, 0.8F, 1.2F);
            tell(player, "message.mount_enhancement.cargo_detached");
            consume(event);
            return;
        }

        // A sneaking player with an empty hand opens a two-row chest menu on a chest attachment.
        if (player.m_36341_() && isChest(cargo.attachment()) && held.m_41619_()
                && player instanceof ServerPlayer serverPlayer) {
            MountCargoContainer container = new MountCargoContainer(cargo, mount);
            // Any overflow stacks the cargo holds are drained to the player before the menu opens,
            // so they are neither lost nor shown.
            for (ItemStack overflow : cargo.drainOverflow()) {
                ItemHandlerHelper.giveItemToPlayer(serverPlayer, overflow);
            }
            serverPlayer.m_5893_(new SimpleMenuProvider(
                    (containerId, playerInventory, ignored) ->
                            new ChestMenu(MenuType.f_39958_, containerId, playerInventory, container, 2),
                    Component.m_237115_("container.mount_enhancement.mount_cargo")));
            consume(event);
            return;
        }

        // Attachments that did not open a menu above are detached by a sneaking empty-handed
        // click; unlike the shears branch, no inventory check is made here.
        if (player.m_36341_() && held.m_41619_()) {
            ItemStack attachment = cargo.attachment().m_41777_();
            setAttachmentAndSync(mount, cargo, ItemStack.f_41583_);
            ItemHandlerHelper.giveItemToPlayer(player, attachment);
            mount.m_5496_(SoundEvents.f_12018_, 0.8F, 1.2F);
            tell(player, "message.mount_enhancement.cargo_detached");
            consume(event);
            return;
        }

        // The fluid branch needs a sneaking player holding something and an attachment that
        // exposes a fluid handler; if the transfer fails, the click falls through.
        Optional<IFluidHandlerItem> fluidHandler = FluidUtil.getFluidHandler(cargo.attachment()).resolve();
        if (player.m_36341_() && fluidHandler.isPresent() && !held.m_41619_()
                && FluidUtil.interactWithFluidHandler(player, event.getHand(), fluidHandler.get())) {
            // After the transfer the handler's container is the updated attachment.
            setAttachmentAndSync(mount, cargo, fluidHandler.get().getContainer());
            consume(event);
            return;
        }

        // Holding another valid attachment over an occupied mount is answered with a message and
        // consumed, so the item is not used on the mount in the normal way.
        if (isValidAttachment(held)) {
            tell(player, "message.mount_enhancement.already_has_cargo");
            consume(event);
        }
    }

    @SubscribeEvent
    public static void syncCargoWhenTracking(PlayerEvent.StartTracking event) {
        if (event.getEntity() instanceof ServerPlayer player && event.getTarget() instanceof AbstractHorse mount) {
            MountCargo cargo = getCargo(mount);
            MountNetwork.syncToPlayer(player, mount, cargo == null ? ItemStack.f_41583_ : cargo.attachment());
        }
    }

    @SubscribeEvent
    public static void dropCargo(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof AbstractHorse mount)) {
            return;
        }
        MountCargo cargo = getCargo(mount);
        if (cargo == null || !cargo.hasAttachment()) {
            return;
        }

        for (int slot = 0; slot < cargo.inventory().getSlots(); slot++) {
            ItemStack stack = cargo.inventory().getStackInSlot(slot);
            if (!stack.m_41619_()) {
                event.getDrops().add(drop(mount, stack.m_41777_()));
            }
        }
        for (ItemStack overflow : cargo.drainOverflow()) {
            event.getDrops().add(drop(mount, overflow));
        }
        event.getDrops().add(drop(mount, cargo.attachment().m_41777_()));
        cargo.clear();
    }

    @SubscribeEvent
    public static void runHorseCharge(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // Sample each ridden horse only once per tick.
        Set<UUID> sampledHorses = new HashSet<>();
        // The set stops a horse with several player riders from being sampled more than once; only
        // riders whose vehicle is a Horse count, not other AbstractHorse types.
        for (ServerPlayer rider : event.getServer().m_6846_().m_11314_()) {
            if (!(rider.m_20202_() instanceof Horse horse) || !sampledHorses.add(horse.m_20148_())) {
                continue;
            }
            sampleHorseMovement(horse, rider);
        }
    }

    /**
     * Stores the new sample before any check so the next tick always has a baseline, even when
     * this tick returns early.
     */
    private static void sampleHorseMovement(Horse horse, ServerPlayer rider) {
        CompoundTag data = horse.getPersistentData();
        long gameTime = horse.m_9236_().m_46467_();
        String dimension = horse.m_9236_().m_46472_().m_135782_().toString();
        long previousTick = data.m_128454_(CHARGE_SAMPLE_TICK);
        String previousDimension = data.m_128461_(CHARGE_SAMPLE_DIMENSION);
        double previousX = data.m_128459_(CHARGE_LAST_X);
        double previousY = data.m_128459_(CHARGE_LAST_Y);
        double previousZ = data.m_128459_(CHARGE_LAST_Z);

        data.m_128356_(CHARGE_SAMPLE_TICK, gameTime);
        data.m_128359_(CHARGE_SAMPLE_DIMENSION, dimension);
        data.m_128347_(CHARGE_LAST_X, horse.m_20185_());
        data.m_128347_(CHARGE_LAST_Y, horse.m_20186_());
        data.m_128347_(CHARGE_LAST_Z, horse.m_20189_());

        // A stored sample is valid only for the immediately following server tick in the same
        // dimension.
        if (previousTick != gameTime - 1 || !dimension.equals(previousDimension)) {
            return;
        }

        double dx = horse.m_20185_() - previousX;
        double dy = horse.m_20186_() - previousY;
        double dz = horse.m_20189_() - previousZ;
        // Horizontal distance per tick times 20 gives blocks per second; example dx 0.3, dz 0.4
        // gives 0.5 × 20 = 10.
        double speed = Math.sqrt(dx * dx + dz * dz) * 20.0D;
        // The horse must reach the configured speed, be alive, and pass the m_6254_ check before
        // any charge.
        if (speed < MountEnhancementConfig.CHARGE_MINIMUM_SPEED.get() || !horse.m_6084_()
                || !horse.m_6254_()) {
            return;
        }
        // Cooldown: a stored ready tick later than now blocks charging.
        if (data.m_128454_(CHARGE_READY_TICK) > gameTime) {
            return;
        }

        ChargeStats stats = getChargeStats(horse);
        if (stats == null) {
            return;
        }

        // The collision box is the current box stretched ahead by the look-ahead ticks of
        // horizontal motion, joined with last tick's box and then padded. Example: dx 0.5 with 2
        // look-ahead ticks extends it 1.0 further along x.
        AABB currentBox = horse.m_20191_();
        AABB previousBox = currentBox.m_82386_(-dx, -dy, -dz);
        double lookAheadTicks = MountEnhancementConfig.CHARGE_LOOK_AHEAD_TICKS.get();
        AABB collisionBox = currentBox.m_82363_(dx * lookAheadTicks, 0.0D, dz * lookAheadTicks)
                .m_82367_(previousBox)
                .m_82377_(0.45D, 0.30D, 0.45D);
        // Among the valid candidates, the one nearest the horse's previous position is hit first.
        LivingEntity target = horse.m_9236_()
                .m_6443_(LivingEntity.class, collisionBox, candidate -> validChargeTarget(horse, rider, candidate))
                .stream()
                .min(Comparator.comparingDouble(candidate -> candidate.m_20275_(previousX, previousY, previousZ)))
                .orElse(null);
        if (target == null) {
            return;
        }

        // The horse is the direct source and the rider the causing entity, so the hit is credited
        // to the player.
        DamageSource impact = new DamageSource(
                horse.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
                        .m_246971_(DamageTypes.f_268566_),
                horse,
                rider);
        // If the hit is refused, there is no knockback, sound or cooldown, so the next tick may
        // try again.
        if (!target.m_6469_(impact, stats.damage())) {
            return;
        }

        // Passing the negated motion pushes the target along the horse's direction of travel.
        target.m_147240_(stats.knockback(), -dx, -dz);
        // Cooldown starts only after a successful hit.
        data.m_128356_(CHARGE_READY_TICK,
                gameTime + MountEnhancementConfig.CHARGE_COOLDOWN_TICKS.get().intValue());
        horse.m_5496_(SoundEvents.f_11977_, 1.4F, 0.65F);
        target.m_5496_(SoundEvents.f_12314_, 1.0F, 0.8F);
        // Particles are spawned around the target's body, centred at just over half its height.
        if (horse.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.55D,
                    target.m_20189_(), 14, target.m_20205_() * 0.35D, target.m_20206_() * 0.25D,
                    target.m_20205_() * 0.35D, 0.12D);
        }
    }

    /**
     * Never the horse, the rider, dead entities, fellow passengers or allies of either. Players
     * need the config switch, must not be in creative or spectator mode, and need PvP on the
     * server plus the rider's permission to harm them. Neutral mobs are skipped; any other mob
     * counts as hostile if it is an Enemy, is in the monster category, or is targeting the horse
     * or rider. Four listed vanilla types are always excluded, and a type with no registry id
     * passes.
     */
    private static boolean validChargeTarget(Horse horse, ServerPlayer rider, LivingEntity target) {
        if (target == horse || target == rider || !target.m_6084_() || horse.m_20363_(target)
                || target.m_20363_(horse) || horse.m_7307_(target) || rider.m_7307_(target)) {
            return false;
        }
        if (target instanceof Player targetPlayer) {
            return MountEnhancementConfig.CHARGE_CAN_HIT_PLAYERS.get()
                    && !targetPlayer.m_7500_()
                    && !targetPlayer.m_5833_()
                    && rider.m_20194_() != null
                    && rider.m_20194_().m_129799_()
                    && rider.m_7099_(targetPlayer);
        }
        if (target instanceof NeutralMob) {
            // Neutral mobs are never charge targets.
            return false;
        }

        boolean hostile = target instanceof Enemy || target.m_6095_().m_20674_() == MobCategory.MONSTER;
        if (!hostile && target instanceof Mob mob) {
            LivingEntity attackTarget = mob.m_5448_();
            hostile = attackTarget == horse || attackTarget == rider;
        }
        if (!hostile) {
            return false;
        }

        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(target.m_6095_());
        return id == null || (!id.equals(new ResourceLocation("minecraft", "piglin"))
                && !id.equals(new ResourceLocation("minecraft", "zombified_piglin"))
                && !id.equals(new ResourceLocation("minecraft", "enderman"))
                && !id.equals(new ResourceLocation("minecraft", "spider")));
    }

    /**
     * Looks up the item's registry id in the fixed table; unregistered or unlisted items give
     * null.
     */
    private static ChargeStats statsFor(ItemStack stack) {
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return itemId == null ? null : CHARGE_EQUIPMENT.get(itemId);
    }

    /**
     * Only damage is compared and ties keep the first argument, so equal horseshoes win over
     * armor; the knockback comes with whichever stats are chosen.
     */
    private static ChargeStats strongestStats(ChargeStats first, ChargeStats second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        return first.damage() >= second.damage() ? first : second;
    }

    /**
     * Horseshoes come from the feet slot, or else from the cached saved-NBT lookup. Armor counts
     * only when the fallback is enabled and not restricted by the "only without sns" setting while
     * sns is loaded.
     */
    private static ChargeStats getChargeStats(Horse horse) {
        ChargeStats feet = statsFor(horse.m_6844_(EquipmentSlot.FEET));
        if (feet == null) {
            feet = getCachedSnsHorseshoesStats(horse);
        }
        boolean horseArmorFallback = MountEnhancementConfig.HORSE_ARMOR_CHARGE_FALLBACK_ENABLED.get()
                && !(MountEnhancementConfig.HORSE_ARMOR_FALLBACK_ONLY_WITHOUT_HORSESHOE_MOD.get()
                && ModList.get().isLoaded("sns"));
        ChargeStats armor = horseArmorFallback
                ? statsForHorseArmor(horse.m_30722_())
                : null;
        return strongestStats(feet, armor);
    }

    /**
     * A horse armor item listed in the table keeps its fixed stats; other horse armor uses base
     * plus protection times the per-point factor, for example base 1.0, 0.5 per point and
     * protection 5 give damage 3.5.
     */
    private static ChargeStats statsForHorseArmor(ItemStack stack) {
        if (stack.m_41619_()) {
            return null;
        }
        if (stack.m_41720_() instanceof HorseArmorItem horseArmor && statsFor(stack) == null) {
            int protection = horseArmor.m_41368_();
            float damage = (float) (MountEnhancementConfig.HORSE_ARMOR_DAMAGE_BASE.get()
                    + protection * MountEnhancementConfig.HORSE_ARMOR_DAMAGE_PER_PROTECTION.get());
            double knockback = MountEnhancementConfig.HORSE_ARMOR_KNOCKBACK_BASE.get()
                    + protection * MountEnhancementConfig.HORSE_ARMOR_KNOCKBACK_PER_PROTECTION.get();
            return new ChargeStats(damage, knockback);
        }
        return statsFor(stack);
    }

    /**
     * Serializing the whole horse is costly, so the horseshoe id is re-read at most once every 5
     * ticks; since the check tick starts absent, the first call always refreshes.
     */
    private static ChargeStats getCachedSnsHorseshoesStats(Horse horse) {
        CompoundTag data = horse.getPersistentData();
        long gameTime = horse.m_9236_().m_46467_();
        if (data.m_128454_(CHARGE_EQUIPMENT_CHECK_TICK) <= gameTime) {
            CompoundTag saved = new CompoundTag();
            horse.m_20240_(saved);
            ItemStack horseshoes = saved.m_128425_("HorseshoesItem", Tag.TAG_COMPOUND)
                    ? ItemStack.m_41712_(saved.m_128469_("HorseshoesItem")) : ItemStack.f_41583_;
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(horseshoes.m_41720_());
            if (id != null && !horseshoes.m_41619_()) {
                // The id is stored as a string, or the key is removed when no horseshoes are
                // found, so a stale id does not linger.
                data.m_128359_(CHARGE_EQUIPMENT_CACHE, id.toString());
            } else {
                data.m_128473_(CHARGE_EQUIPMENT_CACHE);
            }
            data.m_128356_(CHARGE_EQUIPMENT_CHECK_TICK, gameTime + 5L);
        }
        // The cached string is parsed again on each call and then looked up in the fixed table.
        ResourceLocation cached = ResourceLocation.m_135820_(data.m_128461_(CHARGE_EQUIPMENT_CACHE));
        return cached == null ? null : CHARGE_EQUIPMENT.get(cached);
    }

    /**
     * Returns null when the mount has no cargo capability; each caller checks for that.
     */
    public static MountCargo getCargo(AbstractHorse mount) {
        return mount.getCapability(MountCargoProvider.CAPABILITY).orElse(null);
    }

    /**
     * Every attachment change goes through here so tracking clients always mirror the server's
     * attachment.
     */
    private static void setAttachmentAndSync(AbstractHorse mount, MountCargo cargo, ItemStack attachment) {
        cargo.setAttachment(attachment);
        MountNetwork.syncToTracking(mount, cargo.attachment());
    }

    /**
     * Accepts wooden chests, the TFC carried-by-horse tag, or TFC items whose path is a wooden
     * barrel or a large vessel.
     */
    private static boolean isValidAttachment(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        if (stack.m_204117_(Tags.Items.CHESTS_WOODEN) || stack.m_204117_(TFC_CARRIED_BY_HORSE)) {
            return true;
        }
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (itemId == null || !itemId.m_135827_().equals("tfc")) {
            return false;
        }
        String path = itemId.m_135815_();
        return path.startsWith("wood/barrel/")
                || path.equals("ceramic/large_vessel")
                || path.startsWith("ceramic/large_vessel/");
    }

    private static boolean isChest(ItemStack stack) {
        return stack.m_204117_(Tags.Items.CHESTS_WOODEN);
    }

    private static boolean isLargeVessel(ItemStack stack) {
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (itemId == null || !itemId.m_135827_().equals("tfc")) {
            return false;
        }
        String path = itemId.m_135815_();
        return path.equals("ceramic/large_vessel") || path.startsWith("ceramic/large_vessel/");
    }

    /**
     * Reads the mount's own saved chestItem entry, so a TFC mount already carrying its native
     * chest cannot also take cargo.
     */
    private static boolean hasNativeTfcAttachment(AbstractHorse mount) {
        if (!isTfcChestedMount(mount)) {
            return false;
        }
        CompoundTag saved = new CompoundTag();
        mount.m_20240_(saved);
        return saved.m_128425_("chestItem", Tag.TAG_COMPOUND)
                && !ItemStack.m_41712_(saved.m_128469_("chestItem")).m_41619_();
    }

    /**
     * A chested horse counts as TFC when its entity type's namespace is tfc.
     */
    private static boolean isTfcChestedMount(AbstractHorse mount) {
        if (!(mount instanceof AbstractChestedHorse)) {
            return false;
        }
        ResourceLocation typeId = ForgeRegistries.ENTITY_TYPES.getKey(mount.m_6095_());
        return typeId != null && typeId.m_135827_().equals("tfc");
    }

    private static ItemEntity drop(AbstractHorse mount, ItemStack stack) {
        // Spawns the drop at the mount's position.
        return new ItemEntity(mount.m_9236_(), mount.m_20185_(), mount.m_20186_(), mount.m_20189_(), stack);
    }

    /**
     * Both the result and the cancellation are set, so the click is reported as handled and no
     * further interaction runs.
     */
    private static void consume(PlayerInteractEvent event) {
        event.setCancellationResult(InteractionResult.CONSUME);
        event.setCanceled(true);
    }

    private static void tell(Player player, String translationKey) {
        // The message is shown to the player as an overlay rather than in chat.
        player.m_5661_(Component.m_237115_(translationKey), true);
    }
}
