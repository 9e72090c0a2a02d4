// Stand-in for Minecraft (see README).
package net.minecraft.client.renderer;

public class RenderType {
    public static final RenderType CUTOUT = new RenderType("cutout");
    public final String name;

    public RenderType(String name) {
        this.name = name;
    }
}
