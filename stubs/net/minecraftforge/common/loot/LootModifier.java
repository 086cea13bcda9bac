// Stand-in for Forge.
package net.minecraftforge.common.loot;
import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public abstract class LootModifier implements IGlobalLootModifier {
	protected final LootItemCondition[] conditions;
	protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }
	protected static <T extends LootModifier> RecordCodecBuilder<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
		return new RecordCodecBuilder<>(json -> {
			JsonArray conditions = json.getAsJsonArray("conditions");
			// Any listed condition is rejected here; Forge decodes each entry into a loot
			// condition, so only an empty array parses.
			if (!conditions.isEmpty()) { throw new JsonParseException("No condition types here: " + conditions); }
			return new LootItemCondition[0];
		});
	}
	public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
		for (LootItemCondition condition : conditions) {
			if (!condition.test(context)) { return generatedLoot; }
		}
		return doApply(generatedLoot, context);
	}
	protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
