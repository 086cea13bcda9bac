/*
 * Exercises camel armor on live entities in the test level. The tests use the item on camels, save
 * and reload it, read its tooltip and dye colour, and tick an armored camel to spread its
 * intimidation effect. Each test spawns its own mobs at chosen x offsets from the origin so that
 * distances are known, and helpers read the armor and effect state back.
 */
package cn.fendetra.mountenhancement;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.camel.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.*;

class CamelArmorTest extends HostTest {
    /**
     * Holds two items so a test can tell a used item (count 1) from a kept one (count 2). Each
     * test instance gets a fresh stack.
     */
    private final ItemStack armor = new ItemStack(MountItems.CAMEL_ARMOR.get(), 2);

    /**
     * True only when all three agree: the m_141942_(401) slot and the chest equipment both hold
     * camel armor, and the f_22284_ attribute reads exactly 12.0.
     */
    private static boolean wearsArmor(Camel camel) {
        return camel.m_141942_(401).m_142196_().m_150930_(MountItems.CAMEL_ARMOR.get())
                && camel.m_6844_(EquipmentSlot.CHEST).m_150930_(MountItems.CAMEL_ARMOR.get())
                && camel.m_21051_(Attributes.f_22284_).getValue() == 12.0D;
    }

    @Test
    void armorUsedOnAnAdultCamelIsWornAndSavedWithIt() {
        Camel camel = spawn(EntityType.f_243976_, 1, 0);
        // A successful use answers CONSUME and takes one of the two items.
        assertEquals(InteractionResult.CONSUME, use(armor, camel));
        assertTrue(wearsArmor(camel));
        assertEquals(1, armor.getCount());
        // A fresh camel loaded from the saved tag must wear the armor too, so the armor is part of
        // the saved data.
        Camel loaded = EntityType.f_243976_.create(level);
        loaded.load(camel.m_20240_(new CompoundTag()));
        assertTrue(wearsArmor(loaded));
    }

    @Test
    void babiesSecondArmorAndOtherItemsAreRefused() {
        Camel baby = spawn(EntityType.f_243976_, 1, 0);
        baby.setBaby(true);
        assertEquals(InteractionResult.PASS, use(armor, baby));
        Camel camel = spawn(EntityType.f_243976_, 3, 0);
        use(armor, camel);
        // Across three uses only the middle one succeeds: the baby answers PASS and so does an
        // already armored camel. That leaves a count of 1.
        assertEquals(InteractionResult.PASS, use(armor, camel));
        assertEquals(1, armor.getCount());
        // Putting items straight into the slot is refused as well, both camel armor on a baby and
        // iron horse armor on an adult camel.
        assertFalse(baby.m_141942_(401).m_142104_(armor) || wearsArmor(baby));
        assertFalse(spawn(EntityType.f_243976_, 5, 0).m_141942_(401).m_142104_(new ItemStack(Items.IRON_HORSE_ARMOR)));
    }

    @Test
    void creativeKeepsTheArmorAndHorsesStillWearHorseArmor() {
        // With f_35937_ set on the player's abilities, the stack stays at two after use.
        player.m_150110_().f_35937_ = true;
        use(armor, spawn(EntityType.f_243976_, 1, 0));
        assertEquals(2, armor.getCount());
        // The horse slot still accepts iron horse armor.
        Horse horse = spawn(EntityType.f_20457_, 3, 0);
        assertTrue(horse.m_141942_(401).m_142104_(new ItemStack(Items.IRON_HORSE_ARMOR)));
    }

    @Test
    void tooltipRadiusAndDyeColour() {
        // The tooltip's only argument is 12, the radius. The colour is DEFAULT_SILK_COLOR until
        // setColor stores 0x336699 on the stack.
        CamelArmorItem item = (CamelArmorItem) armor.m_41720_();
        List<Component> tooltip = new ArrayList<>();
        item.m_7373_(armor, level, tooltip, null);
        assertEquals(List.of(12), ((MutableComponent) tooltip.get(0)).args());
        assertEquals(CamelArmorItem.DEFAULT_SILK_COLOR, item.m_41121_(armor));
        item.setColor(armor, 0x336699);
        assertEquals(0x336699, item.m_41121_(armor));
    }

    /**
     * A CREATURE-category mob used as a non-hostile bystander, unlike ZOMBIE, which is a MONSTER.
     */
    private static final EntityType<Mob> COW = new EntityType<>(Mob::new, MobCategory.CREATURE, 0.9F, 1.4F);

    /**
     * Places the armor straight into the slot at the origin, bypassing the use path and its baby
     * and count checks.
     */
    private Camel armoredCamel() {
        Camel camel = spawn(EntityType.f_243976_, 0, 0);
        camel.m_141942_(401).m_142104_(new ItemStack(MountItems.CAMEL_ARMOR.get()));
        return camel;
    }

    private static void tick(LivingEntity entity, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            entity.tick();
        }
    }

    private static boolean weakened(LivingEntity entity) {
        // Any instance of f_19613_ counts, whatever its remaining duration.
        return entity.m_21124_(MobEffects.f_19613_) != null;
    }

    private static int intimidation(Camel camel) {
        MobEffectInstance effect = camel.m_21124_(MountEffects.CAMEL_INTIMIDATION.get());
        // Returns 0 when the effect is absent, so the values of two camels can be summed.
        return effect == null ? 0 : effect.m_19557_();
    }

    @Test
    void anArmoredCamelWeakensHostileMobsWithinTwelveBlocks() {
        Camel camel = armoredCamel();
        Mob near = spawn(ZOMBIE, 5, 0);
        Mob far = spawn(ZOMBIE, 20, 0);
        Mob cow = spawn(COW, 2, 0);
        // Only the camel is ticked. The zombie 5 blocks away is inside twelve, the zombie at 20 is
        // outside, and the cow at 2 is close but not hostile.
        tick(camel, 21);
        assertTrue(weakened(near));
        assertFalse(weakened(far) || weakened(cow));
    }

    @Test
    void huntersOfTheRiderOrAPlayerAreWeakened() {
        Camel camel = armoredCamel();
        Mob rider = spawn(COW, 0, 0);
        rider.startRiding(camel);
        Mob riderHunter = spawn(COW, 3, 0);
        riderHunter.setTarget(rider);
        Mob playerHunter = spawn(COW, -3, 0);
        // One cow hunts the rider and the other hunts a player 30 blocks away, far beyond twelve.
        // Both are weakened although neither is hostile.
        playerHunter.setTarget(spawn(new ServerPlayer(level), 30, 0));
        Mob ally = spawn(ZOMBIE, 0, 3);
        ally.team = "caravan";
        // A matching team string spares the zombie 3 blocks away.
        camel.team = "caravan";
        tick(camel, 1);
        assertTrue(weakened(riderHunter) && weakened(playerHunter));
        assertFalse(weakened(ally));
    }

    @Test
    void onlyArmoredAdultsGetTheEffectRenewedAtForty() {
        Camel baby = armoredCamel();
        baby.setBaby(true);
        Camel unarmored = spawn(EntityType.f_243976_, 20, 0);
        tick(baby, 1);
        tick(unarmored, 1);
        // Neither the armored baby nor the unarmored adult gets any duration.
        assertEquals(0, intimidation(baby) + intimidation(unarmored));

        Camel camel = armoredCamel();
        tick(camel, 40);
        // After 40 ticks exactly 40 remain. One more tick reads 79 rather than 39, so the effect
        // was renewed at forty.
        assertEquals(40, intimidation(camel));
        tick(camel, 1);
        assertEquals(79, intimidation(camel));
    }
}
