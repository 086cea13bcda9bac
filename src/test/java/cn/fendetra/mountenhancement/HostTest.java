/*
 * Shared base for the mod's tests. Before each test it loads the mod, resets every config value to
 * its default, gives client-side lookups a fresh client level and spawns a player at the origin.
 * Each test instance has its own server and server level. Helpers place entities at a given x and
 * z with y 0, register items by id, make the player use a held stack on an entity and read back
 * the key of the player's last message.
 */
package cn.fendetra.mountenhancement;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;

/** Loads the mod through the stand-in loader once, and gives each test a fresh server level with a player. */
abstract class HostTest {
    /**
     * A MONSTER-category mob type shared by subclasses as their hostile target.
     */
    protected static final EntityType<Mob> ZOMBIE = new EntityType<>(Mob::new, MobCategory.MONSTER, 0.6F, 1.9F);
    protected final MinecraftServer server = new MinecraftServer();
    protected final ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
    protected final ClientLevel clientLevel = new ClientLevel();
    protected ServerPlayer player;

    @BeforeEach
    void loadMod() throws ReflectiveOperationException {
        ModLoader.load(MountEnhancement.class);
        // Resetting before each test keeps one test's config changes from reaching the next.
        // Changes made within a test last only until then.
        MountEnhancementConfig.SPEC.getValues().values().forEach(HostTest::reset);
        // Client-side code that goes through m_91087_() sees this test's own client level.
        Minecraft.m_91087_().f_91073_ = clientLevel;
        player = spawn(new ServerPlayer(level), 0, 0);
    }

    private static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        value.set(value.getDefault());
    }

    protected <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        return spawn(type.create(level), x, z);
    }

    protected <T extends Entity> T spawn(T entity, double x, double z) {
        // y is always 0. The entity is added to the level it reports through m_9236_(), which need
        // not be this.level, as with a mob created for another dimension.
        entity.setPos(x, 0, z);
        entity.m_9236_().addFreshEntity(entity);
        return entity;
    }

    protected static Item item(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }

    protected InteractionResult use(ItemStack held, Entity target) {
        // Replaces whatever the main hand held and returns the player's interaction result for
        // that hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player.interactOn(target, InteractionHand.MAIN_HAND);
    }

    /** Uses the item and answers the message that the player got. */
    protected String message(ItemStack held, Entity target) {
        use(held, target);
        // Strips the message.mount_enhancement. prefix from the newest message's key, so
        // message.mount_enhancement.cargo_attached gives cargo_attached. If the use sent no
        // message at all, get(size - 1) throws.
        return ((MutableComponent) player.messages.get(player.messages.size() - 1)).key().substring("message.mount_enhancement.".length());
    }
}
