// Stand-in for Minecraft (see README): only light emission and drops are kept.
package net.minecraft.world.level.block.state;

import java.util.function.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        ToIntFunction<BlockState> lightEmission = state -> 0;
        public Block drops;

        public static Properties of() {
            return new Properties();
        }

        /**
         * This setter and instabreak, sound and pushReaction only return this, unlike Minecraft's,
         * which set collision, break time, sound and push behaviour.
         */
        public Properties noCollission() {
            return this;
        }

        public Properties instabreak() {
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties sound(SoundType soundType) {
            return this;
        }

        public Properties pushReaction(PushReaction pushReaction) {
            return this;
        }

        public Properties dropsLike(Block block) {
            drops = block;
            return this;
        }
    }
}
