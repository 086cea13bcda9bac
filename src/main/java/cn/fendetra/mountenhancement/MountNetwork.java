/*
 * Carries mount attachment state from the server to clients over one Forge SimpleChannel. register
 * must run before either sync method, because it binds message id 0 to ClientboundMountCargoPacket
 * for the play-to-client direction only. syncToTracking sends to every player tracking the mount
 * and to the mount itself, and syncToPlayer sends to one given player.
 */
package cn.fendetra.mountenhancement;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class MountNetwork {
    /**
     * The client and server predicates accept only this exact string. If this value changes, sides
     * running a different value reject the channel.
     */
    private static final String PROTOCOL = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("mount_enhancement", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private MountNetwork() {
    }

    public static void register() {
        CHANNEL.registerMessage(
                0,
                ClientboundMountCargoPacket.class,
                ClientboundMountCargoPacket::encode,
                ClientboundMountCargoPacket::decode,
                ClientboundMountCargoPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }

    /**
     * Both sync methods build the packet the same way, from the mount's m_19879_ value and the
     * attachment's m_41777_ result. Only the distributor target differs between them.
     */
    public static void syncToTracking(AbstractHorse mount, ItemStack attachment) {
        var packet = new ClientboundMountCargoPacket(mount.m_19879_(), attachment.m_41777_());
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> mount), packet);
    }

    public static void syncToPlayer(ServerPlayer player, AbstractHorse mount, ItemStack attachment) {
        var packet = new ClientboundMountCargoPacket(mount.m_19879_(), attachment.m_41777_());
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
