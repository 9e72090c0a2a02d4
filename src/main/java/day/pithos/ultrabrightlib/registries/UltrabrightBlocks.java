/*
 * Declares the deferred block registry and two torch blocks, a standing one and a wall one, which
 * share the same particle, light, sound and push behaviour. register attaches the registry to a
 * mod event bus so that the blocks are built when registration fires.
 */
package day.pithos.ultrabrightlib.registries;

import day.pithos.ultrabrightlib.UltrabrightLib;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class UltrabrightBlocks {
    public static final DeferredRegister.Blocks BLOCK_REGISTRY = DeferredRegister.createBlocks(UltrabrightLib.MODID);

    /**
     * The lightLevel function gives every state of this torch the same light value, 30. Because
     * the push reaction is DESTROY, a piston breaks the torch instead of moving it.
     */
    public static final DeferredBlock<Block> ULTRABRIGHT_TORCH = BLOCK_REGISTRY.registerBlock("ultrabright_torch", (props) -> new TorchBlock(ParticleTypes.SOUL_FIRE_FLAME, BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel((state) -> 30).sound(SoundType.WOOD).pushReaction(PushReaction.DESTROY)));
    /**
     * ULTRABRIGHT_TORCH.get() runs inside the supplier, so it resolves only at registration time,
     * after the standing torch declared above exists. dropsLike makes this block use that torch's
     * drops.
     */
    public static final DeferredBlock<Block> ULTRABRIGHT_WALL_TORCH = BLOCK_REGISTRY.registerBlock("ultrabright_wall_torch", (props) -> new WallTorchBlock(ParticleTypes.SOUL_FIRE_FLAME, BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel((state) -> 30).sound(SoundType.WOOD).dropsLike(ULTRABRIGHT_TORCH.get()).pushReaction(PushReaction.DESTROY)));


    public static void register(IEventBus bus) {
        BLOCK_REGISTRY.register(bus);
    }
}
