/*
 * Attaches the extended block-light sidecar to chunk save and load. After vanilla reads a chunk
 * compound, the sidecar for that chunk is filled from the same compound. After vanilla writes one,
 * the sidecar's list is added under NBT_KEY. Both hooks run at RETURN, so vanilla's own data is
 * handled first.
 */
package day.pithos.ultrabrightlib.mixin;

import day.pithos.ultrabrightlib.light.ExtendedLightDataManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.storage.ChunkSerializer;
import net.minecraft.world.level.chunk.storage.RegionStorageInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Hooks the per-chunk serialization path to load/save the extended light blob
// as an extra NBT tag on the chunk compound.
@Mixin(ChunkSerializer.class)
public class ChunkSerializerMixin {

    @Inject(method = "read",
        at = @At("RETURN"))
    private static void ultrabrightlib$afterRead(
        ServerLevel level,
        PoiManager poiManager,
        RegionStorageInfo regionStorageInfo,
        ChunkPos chunkPos,
        CompoundTag tag,
        CallbackInfoReturnable<?> cir) {
        // Guards against a missing compound so deserialize is never handed null.
        if (tag == null) {
            return;
        }
        ExtendedLightDataManager.forLevel(level).deserialize(chunkPos.x, chunkPos.z, tag);
    }

    @Inject(method = "write",
        at = @At("RETURN"))
    private static void ultrabrightlib$afterWrite(
        ServerLevel level,
        ChunkAccess chunk,
        CallbackInfoReturnable<CompoundTag> cir) {
        CompoundTag tag = cir.getReturnValue();
        if (tag == null) {
            return;
        }
        ChunkPos chunkPos = chunk.getPos();
        // Serializes the chunk column over the section range from getMinSection to getMaxSection
        // of this level.
        ListTag extData = ExtendedLightDataManager.forLevel(level).serialize(
            chunkPos.x, chunkPos.z,
            level.getMinSection(), level.getMaxSection());
        // When serialize returns null, nothing is added and the saved compound stays as vanilla
        // built it.
        if (extData != null) {
            tag.put(ExtendedLightDataManager.NBT_KEY, extData);
        }
    }
}
