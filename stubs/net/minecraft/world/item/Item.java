// Stand-in for Minecraft (see README).
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    /**
     * The properties are ignored here, unlike in Minecraft.
     */
    public Item(Properties properties) {
    }

    @Override
    public Item asItem() {
        return this;
    }

    public static class Properties {
    }
}
