/*
 * Forge capability provider that owns one MountCargo and exposes it under CAPABILITY. Any other
 * capability gets an empty optional. serializeNBT and deserializeNBT pass straight through to the
 * cargo. registerCapabilities must be added to the mod bus so MountCargo is registered as a
 * capability type.
 */
package cn.fendetra.mountenhancement;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MountCargoProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<MountCargo> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    private final MountCargo cargo = new MountCargo();
    /**
     * A single optional per provider, so every lookup shares the same cargo instance.
     */
    private final LazyOptional<MountCargo> optional = LazyOptional.of(() -> cargo);

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(MountCargo.class);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction side) {
        return capability == CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return cargo.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        cargo.deserializeNBT(tag);
    }

    public void invalidate() {
        // After this call, holders of the optional see it as absent; the cargo is still reachable
        // through serializeNBT.
        optional.invalidate();
    }
}
