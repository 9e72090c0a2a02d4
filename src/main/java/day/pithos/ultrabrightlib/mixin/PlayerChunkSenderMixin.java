/*
 * After vanilla sends a chunk to a player, packs that chunk's extended light into a compressed NBT
 * blob. It then sends the blob as a separate custom payload so the client can rebuild its sidecar.
 */
package day.pithos.ultrabrightlib.mixin;

import day.pithos.ultrabrightlib.light.ExtendedLightDataManager;
import day.pithos.ultrabrightlib.network.ExtendedLightDataPayload;

import java.io.ByteArrayOutputStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.PlayerChunkSender;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerChunkSender.class)
public class PlayerChunkSenderMixin {

    @Inject(method = "sendChunk",
        at = @At("RETURN"))
    private static void ultrabrightlib$sendExtendedLightData(
        ServerGamePacketListenerImpl connection,
        ServerLevel level,
        LevelChunk chunk,
        CallbackInfo ci) {
        ChunkPos chunkPos = chunk.getPos();
        ExtendedLightDataManager manager = ExtendedLightDataManager.forLevel(level);
        ListTag extData = manager.serialize(chunkPos.x, chunkPos.z,
            level.getMinSection(), level.getMaxSection());
        // No payload is sent when serialize returns null.
        if (extData != null) {
            // Any exception while encoding or sending is swallowed, so only this chunk's extended
            // data is lost; vanilla's chunk send has already run.
            try {
                // The list is wrapped under NBT_KEY so the client receives the same shape the
                // chunk save uses and can pass it straight to deserialize.
                CompoundTag wrapper = new CompoundTag();
                wrapper.put(ExtendedLightDataManager.NBT_KEY, extData);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // writeCompressed gzips the compound, shrinking the byte array the payload
                // carries.
                NbtIo.writeCompressed(wrapper, baos);
                ServerPlayer player = connection.player;
                player.connection.send(new ExtendedLightDataPayload(chunkPos, baos.toByteArray()));
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
