// Stand-in for Minecraft (see README).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType SOUL_FIRE_FLAME = new SimpleParticleType("soul_fire_flame");
}
