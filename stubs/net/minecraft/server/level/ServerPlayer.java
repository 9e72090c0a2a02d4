// Stand-in for Minecraft (see README).
package net.minecraft.server.level;

import net.minecraft.server.network.*;

public class ServerPlayer {
    public ServerGamePacketListenerImpl connection;
}
