/*
 * Client-side receiver for the extended light payload: decompresses the NBT blob and hands it to
 * the sidecar manager of the current client level.
 */
package day.pithos.ultrabrightlib.network;

import com.mojang.logging.LogUtils;

import day.pithos.ultrabrightlib.light.ExtendedLightDataManager;

import java.io.ByteArrayInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;

import org.slf4j.Logger;

public final class ClientPacketHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    private ClientPacketHandler() {}

    public static void handleExtendedLightData(ExtendedLightDataPayload payload) {
        ClientLevel level = Minecraft.getInstance().level;
        // Packets that arrive with no loaded level are dropped, not buffered.
        if (level == null) {
            return;
        }
        try {
            // Read with an unlimited heap accounter, so blob size is not capped while decoding.
            CompoundTag wrapper = NbtIo.readCompressed(new ByteArrayInputStream(payload.data()), NbtAccounter.unlimitedHeap());
            if (wrapper == null || !wrapper.contains(ExtendedLightDataManager.NBT_KEY)) {
                return;
            }
            // The wrapper has the same layout as a saved chunk compound, so the deserialize used
            // for chunk loading applies unchanged.
            ExtendedLightDataManager.forLevel(level).deserialize(payload.chunkPos().x, payload.chunkPos().z, wrapper);
        } catch (Exception e) {
            // Errors are logged as a warning with only the message, not the stack trace.
            LOGGER.warn("Failed to receive extended light data from server: {}", e.getMessage());
        }
    }
}
