/*
 * Registers one item that places either the standing or the wall torch block, and attaches the
 * item registry to a mod event bus.
 */
package day.pithos.ultrabrightlib.registries;

import day.pithos.ultrabrightlib.UltrabrightLib;

import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class UltrabrightItems {
    public static final DeferredRegister.Items ITEM_REGISTRY = DeferredRegister.createItems(UltrabrightLib.MODID);

    /**
     * Direction.DOWN is the attachment direction for the standing block, so clicking a floor
     * places the standing torch and clicking a side face places the wall torch.
     */
    public static final DeferredItem<StandingAndWallBlockItem> ULTRABRIGHT_TORCH_ITEM = ITEM_REGISTRY.registerItem("ultrabright_torch", (props) -> new StandingAndWallBlockItem(UltrabrightBlocks.ULTRABRIGHT_TORCH.get(), UltrabrightBlocks.ULTRABRIGHT_WALL_TORCH.get(), new Item.Properties(), Direction.DOWN));

    public static void register(IEventBus bus) {
        ITEM_REGISTRY.register(bus);
    }
}
