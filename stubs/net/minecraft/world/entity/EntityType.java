// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.camel.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public record EntityType<T extends Entity>(BiFunction<EntityType<T>, Level, T> factory, MobCategory m_20674_, float width, float height) {
	public static final EntityType<Horse> f_20457_ = register("horse", new EntityType<>(Horse::new, MobCategory.CREATURE, 1.4F, 1.6F));
	/**
	 * Donkey and mule both create plain AbstractChestedHorse instances here; the game gives each
	 * type its own subclass.
	 */
	public static final EntityType<AbstractChestedHorse> f_20560_ = register("donkey", new EntityType<>(AbstractChestedHorse::new, MobCategory.CREATURE, 1.4F, 1.5F));
	public static final EntityType<AbstractChestedHorse> f_20503_ = register("mule", new EntityType<>(AbstractChestedHorse::new, MobCategory.CREATURE, 1.4F, 1.6F));
	public static final EntityType<Camel> f_243976_ = register("camel", new EntityType<>(Camel::new, MobCategory.CREATURE, 1.7F, 2.375F));
	public static final EntityType<Player> PLAYER = new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F);
	public static final EntityType<Entity> ITEM = new EntityType<>(null, MobCategory.MISC, 0.25F, 0.25F);
	private static <T extends Entity> EntityType<T> register(String name, EntityType<T> type) {
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
		return type;
	}
	public T create(Level level) { return factory.apply(this, level); }
}
