// Stand-in for Minecraft (see README): packed x 22 bits, z 22, y 20.
package net.minecraft.core;

public class SectionPos {
    public static int sectionRelative(int block) {
        return block & 15;
    }

    public static int sectionToBlockCoord(int section, int relative) {
        return (section << 4) + relative;
    }

    public static long asLong(int x, int y, int z) {
        return ((long) x & 0x3FFFFFL) << 42 | ((long) z & 0x3FFFFFL) << 20 | ((long) y & 0xFFFFFL);
    }

    public static long blockToSection(long blockPos) {
        return asLong(BlockPos.getX(blockPos) >> 4, BlockPos.getY(blockPos) >> 4, BlockPos.getZ(blockPos) >> 4);
    }

    public static int x(long packed) {
        return (int) (packed >> 42);
    }

    public static int y(long packed) {
        return (int) (packed << 44 >> 44);
    }

    public static int z(long packed) {
        return (int) (packed << 22 >> 42);
    }
}
