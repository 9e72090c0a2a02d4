// Stand-in for Minecraft (see README).
package net.minecraft.world.flag;

public class FeatureFlagSet {
}
