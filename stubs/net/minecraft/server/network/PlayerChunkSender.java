// Stand-in for Minecraft (see README). The chunk packet itself is not modelled here.
package net.minecraft.server.network;

import net.minecraft.server.level.*;
import net.minecraft.world.level.chunk.*;

public class PlayerChunkSender {
    public static void sendChunk(ServerGamePacketListenerImpl connection, ServerLevel level, LevelChunk chunk) {
    }
}
