/*
 * Overwrites every packing helper of the light engine's queue entry so all of them share one
 * layout with an 8-bit level field, letting queued light values reach 255. The level sits in the
 * low byte, the six direction bits above it, then two flag bits. Builders start from a direction
 * mask or zero, add flags, and set the level last through withLevel.
 */
package day.pithos.ultrabrightlib.mixin;

import net.minecraft.core.Direction;
import net.minecraft.world.level.lighting.LightEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

// LightEngine packs a QueueEntry as a 64-bit value:
//
//   bits  0-7   light level
//   bits  8-13  one bit per direction
//   bit  14     FROM_EMPTY_SHAPE flag
//   bit  15     INCREASE_FROM_EMISSION flag
//   bits 16-63  unused
//
// The level field is 8 bits wide (max 255), so the direction and flag bits sit
// above it. All packers are overwritten so they agree with this layout.
@Mixin(LightEngine.QueueEntry.class)
public class LightEngineMixin {

    @Unique
    private static final long ULTRABRIGHT_LEVEL_MASK = 0xFFL;

    @Unique
    private static final long ULTRABRIGHT_DIRECTIONS_MASK = 0x3F00L;

    @Unique
    private static final long ULTRABRIGHT_FLAG_FROM_EMPTY_SHAPE = 1L << 14;

    @Unique
    private static final long ULTRABRIGHT_FLAG_INCREASE_FROM_EMISSION = 1L << 15;

    @Unique
    private static final int ULTRABRIGHT_DIRECTION_SHIFT = 8;

    @Overwrite
    public static int getFromLevel(long entry) {
        // Level is the low byte, so it always comes back as 0 to 255.
        return (int) (entry & ULTRABRIGHT_LEVEL_MASK);
    }

    @Overwrite
    private static long withLevel(long entry, int level) {
        // Clears the old level and keeps only the new one's low byte, so a level of 300 is stored
        // as 44 while direction and flag bits are kept.
        return (entry & ~ULTRABRIGHT_LEVEL_MASK) | ((long) level & ULTRABRIGHT_LEVEL_MASK);
    }

    @Overwrite
    public static boolean shouldPropagateInDirection(long entry, Direction direction) {
        // Addition binds tighter than shift, so this tests bit 8 plus the ordinal, e.g. bit 8 for
        // DOWN and bit 13 for EAST.
        return (entry & 1L << ULTRABRIGHT_DIRECTION_SHIFT + direction.ordinal()) != 0L;
    }

    @Overwrite
    private static long withDirection(long entry, Direction direction) {
        return entry | 1L << ULTRABRIGHT_DIRECTION_SHIFT + direction.ordinal();
    }

    @Overwrite
    private static long withoutDirection(long entry, Direction direction) {
        return entry & ~(1L << ULTRABRIGHT_DIRECTION_SHIFT + direction.ordinal());
    }

    @Overwrite
    public static boolean isFromEmptyShape(long entry) {
        return (entry & ULTRABRIGHT_FLAG_FROM_EMPTY_SHAPE) != 0L;
    }

    @Overwrite
    public static boolean isIncreaseFromEmission(long entry) {
        return (entry & ULTRABRIGHT_FLAG_INCREASE_FROM_EMISSION) != 0L;
    }

    @Overwrite
    public static long decreaseAllDirections(int level) {
        // Example: level 20 gives 0x3F14, with all six direction bits set and no flags.
        return withLevel(ULTRABRIGHT_DIRECTIONS_MASK, level);
    }

    @Overwrite
    public static long decreaseSkipOneDirection(int level, Direction direction) {
        // Clears that direction's bit from the full mask, so it is the only side not propagated
        // to.
        long result = withoutDirection(ULTRABRIGHT_DIRECTIONS_MASK, direction);
        return withLevel(result, level);
    }

    @Overwrite
    public static long increaseLightFromEmission(int level, boolean fromEmptyShape) {
        long result = ULTRABRIGHT_DIRECTIONS_MASK;
        result |= ULTRABRIGHT_FLAG_INCREASE_FROM_EMISSION;
        if (fromEmptyShape) {
            result |= ULTRABRIGHT_FLAG_FROM_EMPTY_SHAPE;
        }
        return withLevel(result, level);
    }

    @Overwrite
    public static long increaseSkipOneDirection(int level, boolean fromEmptyShape, Direction direction) {
        long result = withoutDirection(ULTRABRIGHT_DIRECTIONS_MASK, direction);
        if (fromEmptyShape) {
            result |= ULTRABRIGHT_FLAG_FROM_EMPTY_SHAPE;
        }
        return withLevel(result, level);
    }

    @Overwrite
    public static long increaseOnlyOneDirection(int level, boolean fromEmptyShape, Direction direction) {
        // Starts from zero instead of the full mask, so only the given direction bit is set.
        long result = 0L;
        if (fromEmptyShape) {
            result |= ULTRABRIGHT_FLAG_FROM_EMPTY_SHAPE;
        }
        result = withDirection(result, direction);
        return withLevel(result, level);
    }
}
