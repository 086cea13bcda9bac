// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.resources.*;
import net.minecraftforge.common.*;
import net.minecraftforge.registries.*;

public final class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item f_42009_ = register("chest", new Item(new Item.Properties()));
	public static final Item f_42574_ = register("shears", new Item(new Item.Properties()));
	public static final Item SADDLE = register("saddle", new Item(new Item.Properties()));
	public static final Item IRON_HORSE_ARMOR = register("iron_horse_armor", new HorseArmorItem(5, "iron", new Item.Properties()));
	static {
		// Tag membership is set by hand; the game loads item tags from data packs.
		f_42009_.tags.add(Tags.Items.CHESTS_WOODEN);
	}
	private static Item register(String name, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation(name), item); return item; }
}
