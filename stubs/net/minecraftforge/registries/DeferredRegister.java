// Stand-in for Forge.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public final class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String modId;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modId) { this.registryKey = registryKey; this.modId = modId; }
	public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modId) { return create(registry.getRegistryKey(), modId); }
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modId) { return new DeferredRegister<>(key, modId); }
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modId, name));
		// Forge rejects a duplicate name or a call after registration; this stub checks neither.
		entries.put(cast(object), supplier);
		return object;
	}
	public void register(IEventBus bus) { bus.addListener(this::fill); }
	private void fill(RegisterEvent event) {
		if (!event.getForgeRegistry().getRegistryKey().equals(registryKey)) { return; }
		ForgeRegistry<T> registry = cast(event.getForgeRegistry());
		entries.forEach((object, supplier) -> {
			object.value = supplier.get();
			registry.register(object.getId(), object.value);
		});
	}
	private static <X> X cast(Object value) { return (X) value; }
}
