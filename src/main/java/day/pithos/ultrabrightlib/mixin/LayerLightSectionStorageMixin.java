/*
 * Splits block light between vanilla's DataLayer, which holds 0 to 15, and a per-section sidecar
 * from ExtendedLightDataManager for brighter values. Reads check the sidecar first and fall back
 * to vanilla when it holds nothing above zero. Writes above 15 go to the sidecar while the vanilla
 * write is clamped to 15; writes of 15 or less zero the sidecar entry. Sky light passes through
 * untouched.
 */
package day.pithos.ultrabrightlib.mixin;

import day.pithos.ultrabrightlib.light.ExtendedLightData;
import day.pithos.ultrabrightlib.light.ExtendedLightDataManager;

import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.chunk.DataLayer;
import net.minecraft.world.level.chunk.LightChunkGetter;
import net.minecraft.world.level.lighting.DataLayerStorageMap;
import net.minecraft.world.level.lighting.LayerLightSectionStorage;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Intercepts per-block block-light reads/writes for levels above 15 and routes
// them through the ExtendedLightDataManager sidecar. Level values 0-15 continue
// to flow through vanilla's DataLayer.
@Mixin(LayerLightSectionStorage.class)
public class LayerLightSectionStorageMixin {

    @Shadow
    @Final
    private LightLayer layer;

    @Shadow
    @Final
    protected LightChunkGetter chunkSource;

    @Shadow
    protected LongSet changedSections;

    @Shadow
    protected LongSet sectionsAffectedByLightUpdates;

    @Shadow
    protected volatile DataLayerStorageMap updatingSectionData;

    @Shadow
    protected DataLayer getDataLayer(long sectionPos, boolean updating) {
        throw new AssertionError();
    }

    /**
     * Resolves the sidecar manager for the level that owns this storage; it is looked up on every
     * read and write rather than cached.
     */
    private ExtendedLightDataManager ultrabrightlib$getManager() {
        return ExtendedLightDataManager.forLevel((Level) chunkSource.getLevel());
    }

    @Inject(method = "getStoredLevel",
        at = @At("HEAD"),
        cancellable = true)
    private void ultrabrightlib$getExtendedLight(long levelPos, CallbackInfoReturnable<Integer> cir) {
        // Only intercept for block light, not sky light
        if (this.layer != LightLayer.BLOCK) {
            return;
        }
        long sectionPos = SectionPos.blockToSection(levelPos);
        // A section with no sidecar object leaves the lookup to vanilla.
        ExtendedLightData extData = ultrabrightlib$getManager().get(sectionPos);
        if (extData == null) {
            return;
        }
        // Reduces world coordinates to 0..15 within the section, e.g. block x 37 gives 5 and x -1
        // gives 15.
        int x = SectionPos.sectionRelative(BlockPos.getX(levelPos));
        int y = SectionPos.sectionRelative(BlockPos.getY(levelPos));
        int z = SectionPos.sectionRelative(BlockPos.getZ(levelPos));
        int extValue = extData.get(x, y, z);
        // Zero in the sidecar means vanilla's stored level is returned; any positive entry
        // overrides vanilla's value.
        if (extValue > 0) {
            cir.setReturnValue(extValue);
        }
    }

    @Inject(method = "setStoredLevel",
        at = @At("HEAD"))
    private void ultrabrightlib$handleExtendedData(long levelPos, int lightLevel, CallbackInfo ci) {
        // Only intercept for block light
        if (this.layer != LightLayer.BLOCK) {
            return;
        }
        long sectionPosLong = SectionPos.blockToSection(levelPos);
        int x = SectionPos.sectionRelative(BlockPos.getX(levelPos));
        int y = SectionPos.sectionRelative(BlockPos.getY(levelPos));
        int z = SectionPos.sectionRelative(BlockPos.getZ(levelPos));

        // Example: lightLevel 20 puts 20 in the sidecar, while the redirected DataLayer write
        // below stores 15.
        if (lightLevel > 15) {
            // Store in sidecar; reconstruct the BlockPos for the sidecar.
            BlockPos blockPos = new BlockPos(
                SectionPos.sectionToBlockCoord(SectionPos.x(sectionPosLong), x),
                SectionPos.sectionToBlockCoord(SectionPos.y(sectionPosLong), y),
                SectionPos.sectionToBlockCoord(SectionPos.z(sectionPosLong), z)
            );
            ultrabrightlib$getManager().setLightLevel(blockPos, lightLevel);
        } else {
            // Clear any extended data for this position
            ExtendedLightData extData = ultrabrightlib$getManager().get(sectionPosLong);
            if (extData != null) {
                extData.set(x, y, z, 0);
            }
        }
    }

    /**
     * Replaces the DataLayer.set call inside setStoredLevel. The stored value comes from the
     * method's own lightLevel argument, capped at 15, rather than from the value vanilla passes.
     */
    @Redirect(method = "setStoredLevel",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/chunk/DataLayer;set(IIII)V"))
    private void ultrabrightlib$clampDataLayerWrite(
        DataLayer instance,
        int x,
        int y,
        int z,
        int value,
        long levelPos,
        int lightLevel) {
        // Clamp value to 15 max — levels > 15 are tracked in sidecar, not vanilla
        instance.set(x, y, z, Math.min(lightLevel, 15));
    }

}
