/*
 * Tests the charge that a ridden horse makes into mobs ahead of it, and the damage that a saddle
 * blocks. gallop places the target 2.5 blocks ahead, moves the horse by a fixed step before each
 * server tick, and returns the health the target lost. charge runs it at 0.5 a tick for 2 ticks.
 * The cases vary speed, saddle, armor, horseshoes, target kind, PvP and dimension. The last two
 * tests hit a saddled horse directly and check how much the saddle takes off.
 */
package cn.fendetra.mountenhancement;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

class MountCombatTest extends HostTest {
    static final EntityType<Mob> SPIDER = new EntityType<>(Mob::new, MobCategory.MONSTER, 1.4F, 0.9F);
    static final EntityType<Wolf> WOLF = new EntityType<>(Wolf::new, MobCategory.CREATURE, 0.6F, 0.85F);
    /**
     * Items under TFC and sns ids. Expected charge damage: steel armor 4, steel shoes on iron
     * armor 3.25 (the same as iron alone) and blue steel shoes 5.
     */
    static final Item TFC_STEEL_ARMOR = item("tfc:metal/horse_armor/steel", new HorseArmorItem(1, "steel", new Item.Properties()));
    static final Item STEEL_SHOES = item("sns:metal/horseshoes/steel", new Item(new Item.Properties()));
    static final Item BLUE_STEEL_SHOES = item("sns:metal/horseshoes/blue_steel", new Item(new Item.Properties()));

    static {
        // Registered under the id spider before any test runs, so checks by registry id see it.
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("spider"), SPIDER);
    }

    /**
     * Only NeutralMob sets it apart from a plain Mob, and the tests expect such a target to be
     * spared.
     */
    static class Wolf extends Mob implements NeutralMob {
        Wolf(EntityType<Wolf> type, Level level) {
            super(type, level);
        }
    }

    /**
     * Slot 400 gets a saddle and 401 the given armor before the player mounts. Callers pass
     * different z values so several horses in one test stay apart.
     */
    private Horse ridden(Horse horse, Item armor, double z) {
        spawn(horse, 0, z);
        horse.m_141942_(400).m_142104_(new ItemStack(Items.SADDLE));
        horse.m_141942_(401).m_142104_(new ItemStack(armor));
        player.startRiding(horse);
        return horse;
    }

    private Horse ridden(Item armor, double z) {
        return ridden(EntityType.f_20457_.create(level), armor, z);
    }

    /** Gallops towards the target at a step a server tick, and answers the damage that the target took. */
    private float gallop(Horse horse, LivingEntity target, double step, int ticks) {
        if (target.m_9236_() == horse.m_9236_()) {
            // Each call places a target in the horse's level 2.5 blocks ahead on x again, even one
            // already spawned, so a second gallop starts from the same gap.
            spawn(target, horse.m_20185_() + 2.5D, horse.m_20189_());
        }
        float health = target.getHealth();
        for (int tick = 0; tick < ticks; tick++) {
            // The step per tick is the speed the charge sees: 0.5 charges, 0.3 does not.
            horse.setPos(horse.m_20185_() + step, 0, horse.m_20189_());
            server.tickServer();
        }
        return health - target.getHealth();
    }

    private float charge(Horse horse, EntityType<? extends LivingEntity> target) {
        return gallop(horse, target.create(level), 0.5D, 2);
    }

    @Test
    void aFastArmoredHorseHitsTheZombieInItsPath() {
        Horse horse = ridden(Items.IRON_HORSE_ARMOR, 0);
        Mob zombie = ZOMBIE.create(level);
        // The first pass deals 3.25 and pushes the zombie towards +x. A pass straight after deals
        // nothing.
        assertEquals(3.25F, gallop(horse, zombie, 0.5D, 2));
        assertTrue(zombie.getDeltaMovement().x() > 0.0D);
        assertEquals(0.0F, gallop(horse, zombie, 0.5D, 1));
    }

    @Test
    void slowUnsaddledOrUnequippedHorsesDoNotCharge() {
        assertEquals(0.0F, gallop(ridden(Items.IRON_HORSE_ARMOR, 0), ZOMBIE.create(level), 0.3D, 2));
        // An f_41852_ stack in place of armor gives no charge.
        assertEquals(0.0F, charge(ridden(Items.f_41852_, 10), ZOMBIE));
        Horse unsaddled = ridden(Items.IRON_HORSE_ARMOR, 20);
        unsaddled.m_141942_(400).m_142104_(ItemStack.f_41583_);
        assertEquals(0.0F, charge(unsaddled, ZOMBIE));
    }

    @Test
    void tableStatsForTfcArmorAndHorseshoes() {
        assertEquals(4.0F, charge(ridden(TFC_STEEL_ARMOR, 0), ZOMBIE));
        Horse shod = ridden(Items.IRON_HORSE_ARMOR, 10);
        shod.m_8061_(EquipmentSlot.FEET, new ItemStack(STEEL_SHOES));
        assertEquals(3.25F, charge(shod, ZOMBIE));
        // The shoes exist only in the HorseshoesItem entry that this m_7380_ writes. The expected
        // 5.0 shows that the charge reads them from there.
        Horse savedShoes = new Horse(EntityType.f_20457_, level) {
            @Override
            public void m_7380_(CompoundTag tag) {
                super.m_7380_(tag);
                tag.m_128365_("HorseshoesItem", new ItemStack(BLUE_STEEL_SHOES).m_41739_(new CompoundTag()));
            }
        };
        assertEquals(5.0F, charge(ridden(savedShoes, Items.IRON_HORSE_ARMOR, 20), ZOMBIE));
    }

    @Test
    void neutralMobsSpidersAndPlayersWithoutPvpAreSpared() {
        assertEquals(0.0F, charge(ridden(Items.IRON_HORSE_ARMOR, 0), WOLF));
        assertEquals(0.0F, charge(ridden(Items.IRON_HORSE_ARMOR, 10), SPIDER));
        server.setPvpAllowed(false);
        // A player is spared while PvP is off and is hit for the usual 3.25 once it is on.
        assertEquals(0.0F, gallop(ridden(Items.IRON_HORSE_ARMOR, 20), new ServerPlayer(level), 0.5D, 2));
        server.setPvpAllowed(true);
        assertEquals(3.25F, gallop(ridden(Items.IRON_HORSE_ARMOR, 30), new ServerPlayer(level), 0.5D, 2));
    }

    @Test
    void theFirstSampleAfterAChangeOfDimensionIsIgnored() {
        Horse horse = ridden(Items.IRON_HORSE_ARMOR, 0);
        // One sample is taken in the overworld before the horse moves to a new nether level. There
        // the first tick deals 0 and the next deals 3.25.
        gallop(horse, ZOMBIE.create(level), 0.5D, 1);
        ServerLevel nether = new ServerLevel(server, ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether")));
        horse.setLevel(nether);
        Mob zombie = spawn(ZOMBIE.create(nether), horse.m_20185_() + 2.5D, 0);
        assertEquals(0.0F, gallop(horse, zombie, 0.5D, 1));
        assertEquals(3.25F, gallop(horse, zombie, 0.5D, 1));
    }

    private float damageTaken(boolean saddled, float amount) {
        Horse horse = spawn(EntityType.f_20457_, 0, 0);
        horse.m_141942_(400).m_142104_(saddled ? new ItemStack(Items.SADDLE) : ItemStack.f_41583_);
        horse.m_6469_(null, amount);
        // Damage is read as the loss from 20 health.
        return 20.0F - horse.getHealth();
    }

    @Test
    void aSaddledHorseBlocksSixOfEachHitButTakesAtLeastOne() {
        // The default block is 6. A hit of 10 leaves 4, and a hit of 3 would leave -3 but is
        // raised to the minimum of 1. Without a saddle the full 10 lands.
        assertEquals(4.0F, damageTaken(true, 10.0F));
        assertEquals(1.0F, damageTaken(true, 3.0F));
        assertEquals(10.0F, damageTaken(false, 10.0F));
    }

    @Test
    void theConfigIsReadAtEachHit() {
        // The new value applies to the very next hit: blocking 2 turns 10 into 8.
        MountEnhancementConfig.SADDLE_DAMAGE_BLOCK.set(2.0D);
        assertEquals(8.0F, damageTaken(true, 10.0F));
    }
}
