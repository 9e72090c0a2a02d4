// Stand-in for Minecraft (see README).
package net.minecraft.world.level.material;

public enum PushReaction {
    DESTROY
}
