// Stand-in for Forge.
package net.minecraftforge.common;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public final class Tags {
	public static final class Items {
		public static final TagKey<Item> CHESTS_WOODEN = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "chests/wooden"));
	}
}
