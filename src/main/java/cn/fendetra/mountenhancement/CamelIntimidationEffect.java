/*
 * Beneficial mob effect that, while it is on a camel, periodically weakens nearby mobs judged
 * hostile to it. m_6742_ gathers Mobs in a box around the camel and filters them with
 * isHostileToCamelGroup. It then drops those outside a horizontal radius and applies the effect
 * with the camel as its source.
 */
package cn.fendetra.mountenhancement;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public final class CamelIntimidationEffect extends MobEffect {
    public static final double RADIUS = 12.0D;
    private static final double VERTICAL_RADIUS = 6.0D;
    private static final int WEAKNESS_DURATION_TICKS = 50;

    public CamelIntimidationEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xC49A6C);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Pulses when the remaining duration is a multiple of 20, so once per 20 ticks; each
        // 50-tick weakness therefore outlasts the gap to the next pulse.
        return duration % 20 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!(entity instanceof Camel camel) || camel.m_9236_().m_5776_()) {
            return;
        }
        // Grows the camel's bounds by 12 on each horizontal side and by 6 up and down.
        AABB area = camel.m_20191_().m_82377_(RADIUS, VERTICAL_RADIUS, RADIUS);
        for (Mob target : camel.m_9236_().m_6443_(Mob.class, area,
                candidate -> isHostileToCamelGroup(candidate, camel))) {
            // The squared distance is compared with 144 (12 squared), which drops mobs sitting in
            // the box corners.
            if (target.m_20280_(camel) > RADIUS * RADIUS) {
                continue;
            }
            target.m_147207_(new MobEffectInstance(MobEffects.f_19613_, WEAKNESS_DURATION_TICKS,
                    0, false, true, true), camel);
        }
    }

    private static boolean isHostileToCamelGroup(Mob target, Camel camel) {
        // The camel itself, mobs for which m_6084_() is false, and mobs allied in either direction
        // are never targeted.
        if (target == camel || !target.m_6084_() || camel.m_7307_(target) || target.m_7307_(camel)) {
            return false;
        }
        // Enemy types and MONSTER-category mobs count as hostile regardless of what they target.
        if (target instanceof Enemy || target.m_6095_().m_20674_() == MobCategory.MONSTER) {
            return true;
        }
        LivingEntity attackTarget = target.m_5448_();
        // Any other mob qualifies only through its current target: the camel, an entity the
        // camel's m_20363_ accepts, or any player.
        return attackTarget == camel || camel.m_20363_(attackTarget) || attackTarget instanceof Player;
    }
}
