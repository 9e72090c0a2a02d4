// Stand-in for Minecraft (see README).
package net.minecraft.server.network;

import io.netty.buffer.*;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public int sentPayloads;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
        player.connection = this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void send(CustomPacketPayload payload) {
        PayloadRegistrar.Registration registration = PayloadRegistrar.PLAY_TO_CLIENT.get(payload.type().id());
        StreamCodec codec = registration.codec();
        FriendlyByteBuf out = new FriendlyByteBuf(Unpooled.buffer());
        codec.encode(out, payload);
        sentPayloads++;
        Object received = codec.decode(new FriendlyByteBuf(Unpooled.wrappedBuffer(ByteBufUtil.getBytes(out))));
        ((IPayloadHandler) registration.handler()).handle(received, task -> Minecraft.getInstance().submit(task));
    }
}
