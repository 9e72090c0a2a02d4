// Stand-in for Minecraft (see README).
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class BlockTags {
    public static final TagKey<Block> WALL_POST_OVERRIDE = new TagKey<>(ResourceLocation.parse("wall_post_override"));
}
