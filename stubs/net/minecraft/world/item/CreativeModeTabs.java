// Stand-in for Minecraft (see README).
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = new ResourceKey<>(ResourceLocation.parse("functional_blocks"));
}
