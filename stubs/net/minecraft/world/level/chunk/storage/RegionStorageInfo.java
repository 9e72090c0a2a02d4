// Stand-in for Minecraft (see README).
package net.minecraft.world.level.chunk.storage;

public record RegionStorageInfo(String level, String type) {
}
