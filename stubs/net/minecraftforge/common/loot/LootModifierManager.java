// Stand-in for Forge.
package net.minecraftforge.common.loot;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import com.google.gson.*;
import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.registries.*;

/**
 * Reads modifiers once, from the classpath, when constructed; Forge loads them from data packs on
 * each reload and honours the replace flag.
 */
public class LootModifierManager {
	private final List<IGlobalLootModifier> modifiers = new ArrayList<>();
	public LootModifierManager() throws java.io.IOException {
		for (JsonElement entry : read(new ResourceLocation("forge", "global_loot_modifiers")).getAsJsonArray("entries")) {
			JsonObject json = read(new ResourceLocation(entry.getAsString()));
			ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
			Codec<? extends IGlobalLootModifier> codec = Objects.requireNonNull(
					ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type), () -> "Unknown loot modifier type " + type);
			modifiers.add(codec.parse(json));
		}
	}
	private static JsonObject read(ResourceLocation id) throws java.io.IOException {
		String path = "data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json";
		try (Reader reader = new InputStreamReader(Objects.requireNonNull(
				LootModifierManager.class.getClassLoader().getResourceAsStream(path), path), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
	public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
		for (IGlobalLootModifier modifier : modifiers) { loot = modifier.apply(loot, context); }
		return loot;
	}
}
