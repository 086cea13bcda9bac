/*
 * Renders camels and horses through the renderers that the client holds. The buffer passed to
 * render records each requested texture and hands back a consumer that stores the red, green and
 * blue of each cube. drawn collects what the item renderer was asked to draw. The tests check the
 * dyed camel armor layers, the cases that draw no armor, and cargo drawn on both sides.
 */
package cn.fendetra.mountenhancement;

import static org.junit.jupiter.api.Assertions.*;

import cn.fendetra.mountenhancement.client.*;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.camel.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.*;

class MountRenderingTest extends HostTest {
    private final List<ResourceLocation> textures = new ArrayList<>();
    private final Set<List<Float>> colours = new HashSet<>();
    /**
     * drawn belongs to the item renderer shared across tests, so render clears it first. textures
     * and colours belong to the test instance and build up over every render in one test.
     */
    private final List<Object> drawn = Minecraft.m_91087_().m_91291_().drawn;

    /** Renders the entity with the renderer that the loader set up. */
    @SuppressWarnings("unchecked")
    private <T extends LivingEntity> void render(T entity) {
        drawn.clear();
        PoseStack pose = new PoseStack();
        ((LivingEntityRenderer<T, ?>) Minecraft.m_91087_().renderers.get(entity.m_6095_())).render(entity, 0.0F, 1.0F, pose, type -> {
            textures.add(type.texture());
            return (cube, red, green, blue, alpha) -> colours.add(List.of(red, green, blue));
        }, 15728880);
        // Every push during rendering must be matched by a pop, leaving only the base pose.
        assertTrue(pose.clear());
    }

    private Camel camel(Item armor) {
        Camel camel = spawn(EntityType.f_243976_, 0, 0);
        camel.m_141942_(401).m_142104_(new ItemStack(armor));
        return camel;
    }

    @Test
    void anArmoredCamelIsDrawnInItsColour() {
        Camel camel = camel(MountItems.CAMEL_ARMOR.get());
        ((CamelArmorItem) MountItems.CAMEL_ARMOR.get()).setColor(camel.m_6844_(EquipmentSlot.CHEST), 0x336699);
        render(camel);
        // Wool is requested before chain. Wool is tinted by the stored 0x336699, giving 0x33/255,
        // 0x66/255 and 0x99/255, and chain is drawn plain white.
        assertEquals(List.of(new ResourceLocation("textures/block/white_wool.png"), new ResourceLocation("textures/block/chain.png")), textures);
        assertEquals(Set.of(List.of(0x33 / 255.0F, 0x66 / 255.0F, 0x99 / 255.0F), List.of(1.0F, 1.0F, 1.0F)), colours);
    }

    @Test
    void invisibleBabyAndUnarmoredCamelsDrawNoArmor() {
        Camel invisible = camel(MountItems.CAMEL_ARMOR.get());
        Camel baby = camel(MountItems.CAMEL_ARMOR.get());
        invisible.setInvisible(true);
        baby.setBaby(true);
        // An invisible camel, a baby and one holding an f_41852_ stack together request no texture
        // at all.
        List.of(invisible, baby, camel(Items.f_41852_)).forEach(this::render);
        assertTrue(textures.isEmpty());
    }

    @Test
    void cargoIsDrawnOnBothSides() {
        AbstractHorse horse = spawn(EntityType.f_20457_, 0, 0);
        MountEvents.getCargo(horse).setAttachment(new ItemStack(Items.f_42009_));
        render(horse);
        assertNotEquals(Minecraft.m_91087_().m_91304_().getMissingModel(), drawn.get(0));
        // The cargo model is found rather than the missing model, and it is drawn twice, once for
        // each side.
        assertEquals(List.of(Minecraft.m_91087_().m_91304_().getModel(MountClient.SADDLEBAG_MODEL), drawn.get(0)), drawn);

        Camel camel = camel(Items.f_41852_);
        MountEvents.getCargo(camel).setAttachment(new ItemStack(Items.SADDLE));
        render(camel);
        // An attachment set straight to a saddle stack is drawn as that stack on each side.
        assertEquals(2, drawn.stream().filter(stack -> stack instanceof ItemStack item && item.m_150930_(Items.SADDLE)).count());
    }
}
