// Stand-in for NeoForge (see README).
package net.neoforged.neoforge.network.registration;

import java.util.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
    public static final Map<ResourceLocation, Registration> PLAY_TO_CLIENT = new HashMap<>();
    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        // A repeated id silently replaces the earlier entry here, where NeoForge throws on a
        // duplicate payload registration.
        PLAY_TO_CLIENT.put(type.id(), new Registration(version, reader, handler));
        return this;
    }

    public record Registration(String version, StreamCodec<? super FriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {
    }
}
