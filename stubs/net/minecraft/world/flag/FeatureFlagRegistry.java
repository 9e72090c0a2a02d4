// Stand-in for Minecraft (see README).
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    public FeatureFlagSet allFlags() {
        return new FeatureFlagSet();
    }
}
