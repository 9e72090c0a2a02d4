// Stand-in for Minecraft (see README).
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String type) {
}
