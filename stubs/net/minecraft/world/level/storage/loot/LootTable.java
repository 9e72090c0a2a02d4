// Stand-in for Minecraft (see README).
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
