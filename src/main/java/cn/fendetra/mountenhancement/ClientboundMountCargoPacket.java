/*
 * Network message carrying a mount's entity id and its attachment stack. decode must read the
 * fields in the same order encode writes them: the id, then the stack. handle queues the work on
 * the main thread, runs MountClient.acceptCargoSync only on the client dist, and marks the packet
 * handled in every case.
 */
package cn.fendetra.mountenhancement;

import cn.fendetra.mountenhancement.client.MountClient;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record ClientboundMountCargoPacket(int entityId, ItemStack attachment) {
    public static void encode(ClientboundMountCargoPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.entityId());
        buffer.m_130055_(packet.attachment());
    }

    public static ClientboundMountCargoPacket decode(FriendlyByteBuf buffer) {
        return new ClientboundMountCargoPacket(buffer.m_130242_(), buffer.m_130267_());
    }

    public static void handle(ClientboundMountCargoPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // DistExecutor keeps MountClient from being loaded on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> MountClient.acceptCargoSync(packet)));
        context.setPacketHandled(true);
    }
}
