// Stand-in for Minecraft (see README).
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;

public class StandingAndWallBlockItem extends Item {
    /**
     * BY_BLOCK is filled here on construction, while Minecraft fills it in registerBlocks.
     */
    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties, Direction attachmentDirection) {
        super(properties);
        BY_BLOCK.put(block, this);
        BY_BLOCK.put(wallBlock, this);
    }
}
