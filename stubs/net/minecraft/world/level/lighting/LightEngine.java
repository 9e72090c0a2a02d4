// Stand-in for Minecraft (see README): block light, spread one level lower a step; no block is opaque.
package net.minecraft.world.level.lighting;

import it.unimi.dsi.fastutil.longs.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;

/**
 * Updates run inside checkBlock here, while Minecraft queues checks and applies them later in
 * runLightUpdates.
 */
public class LightEngine {
    protected final LightChunkGetter chunkSource;
    protected final LayerLightSectionStorage storage;
    private final LongArrayFIFOQueue increaseQueue = new LongArrayFIFOQueue();

    public LightEngine(LightChunkGetter chunkSource) {
        this.chunkSource = chunkSource;
        this.storage = new LayerLightSectionStorage(LightLayer.BLOCK, chunkSource);
    }

    public void checkBlock(BlockPos pos) {
        BlockState state = chunkSource.getLevel().getBlockState(pos);
        int emission = state == null ? 0 : state.getLightEmission();
        // Light only ever rises here, so lowering emission or removing a source never darkens
        // anything, unlike Minecraft's decrease pass.
        if (emission > storage.getStoredLevel(pos.asLong())) {
            storage.setStoredLevel(pos.asLong(), emission);
            increaseQueue.enqueue(pos.asLong());
            // The source is always flagged as an empty shape, while Minecraft tests the state's
            // shape.
            increaseQueue.enqueue(QueueEntry.increaseLightFromEmission(emission, true));
        }
        while (!increaseQueue.isEmpty()) {
            long from = increaseQueue.dequeueLong();
            long entry = increaseQueue.dequeueLong();
            int level = QueueEntry.getFromLevel(entry) - 1;
            for (Direction direction : Direction.values()) {
                long to = BlockPos.offset(from, direction);
                if (QueueEntry.shouldPropagateInDirection(entry, direction) && level > storage.getStoredLevel(to)) {
                    storage.setStoredLevel(to, level);
                    increaseQueue.enqueue(to);
                    increaseQueue.enqueue(QueueEntry.increaseSkipOneDirection(level, QueueEntry.isFromEmptyShape(entry), direction.getOpposite()));
                }
            }
        }
    }

    public int getLightValue(BlockPos pos) {
        return storage.getStoredLevel(pos.asLong());
    }

    public DataLayer getDataLayerData(long sectionPos) {
        return storage.getDataLayer(sectionPos, false);
    }

    /**
     * The layer is installed at once, while Minecraft holds it in a queue until the next light
     * update.
     */
    public void queueSectionData(long sectionPos, DataLayer data) {
        storage.updatingSectionData.map.put(sectionPos, data);
    }

    /** Level in bits 0-3, one bit a direction in bits 4-9, from-empty-shape bit 10, increase-from-emission bit 11. */
    public static class QueueEntry {
        private static final long LEVEL_MASK = 15L;
        private static final long DIRECTIONS_MASK = 0x3F0L;
        private static final long FLAG_FROM_EMPTY_SHAPE = 1L << 10;
        private static final long FLAG_INCREASE_FROM_EMISSION = 1L << 11;

        public static long decreaseSkipOneDirection(int level, Direction direction) {
            return withLevel(withoutDirection(DIRECTIONS_MASK, direction), level);
        }

        public static long decreaseAllDirections(int level) {
            return withLevel(DIRECTIONS_MASK, level);
        }

        public static long increaseLightFromEmission(int level, boolean fromEmptyShape) {
            long entry = DIRECTIONS_MASK | FLAG_INCREASE_FROM_EMISSION;
            return withLevel(fromEmptyShape ? entry | FLAG_FROM_EMPTY_SHAPE : entry, level);
        }

        public static long increaseSkipOneDirection(int level, boolean fromEmptyShape, Direction direction) {
            long entry = withoutDirection(DIRECTIONS_MASK, direction);
            return withLevel(fromEmptyShape ? entry | FLAG_FROM_EMPTY_SHAPE : entry, level);
        }

        public static long increaseOnlyOneDirection(int level, boolean fromEmptyShape, Direction direction) {
            long entry = withDirection(0L, direction);
            return withLevel(fromEmptyShape ? entry | FLAG_FROM_EMPTY_SHAPE : entry, level);
        }

        public static int getFromLevel(long entry) {
            return (int) (entry & LEVEL_MASK);
        }

        public static boolean isFromEmptyShape(long entry) {
            return (entry & FLAG_FROM_EMPTY_SHAPE) != 0L;
        }

        public static boolean isIncreaseFromEmission(long entry) {
            return (entry & FLAG_INCREASE_FROM_EMISSION) != 0L;
        }

        public static boolean shouldPropagateInDirection(long entry, Direction direction) {
            return (entry & 1L << 4 + direction.ordinal()) != 0L;
        }

        private static long withLevel(long entry, int level) {
            return entry & ~LEVEL_MASK | level & LEVEL_MASK;
        }

        private static long withDirection(long entry, Direction direction) {
            return entry | 1L << 4 + direction.ordinal();
        }

        private static long withoutDirection(long entry, Direction direction) {
            return entry & ~(1L << 4 + direction.ordinal());
        }
    }
}
