package day.pithos.ultrabrightlib.network;

import com.mojang.logging.LogUtils;

import day.pithos.ultrabrightlib.light.ExtendedLightDataManager;

import java.io.ByteArrayInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;

public final class ClientPacketHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    private ClientPacketHandler() {}

    public static void handleExtendedLightData(ExtendedLightDataPayload payload) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        if (level == null) {
            return;
        }
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(payload.data());
            CompoundTag wrapper = NbtIo.readCompressed(bais, NbtAccounter.unlimitedHeap());
            if (wrapper == null || !wrapper.contains("ultrabrightlib:extended_light")) {
                return;
            }
            ExtendedLightDataManager manager = ExtendedLightDataManager.forLevel((Level) (Object) level);
            int chunkX = payload.chunkPos().x;
            int chunkZ = payload.chunkPos().z;
            manager.deserialize(chunkX, chunkZ, wrapper);
        } catch (Exception e) {
            LOGGER.warn("Failed to receive extended light data from server: {}", e.getMessage());
        }
    }
}
