// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;
import net.minecraft.util.*;

public record LootContext(RandomSource m_230907_) {
}
