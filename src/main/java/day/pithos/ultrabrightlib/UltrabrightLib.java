/*
 * Serves as the mod's entry point: the mod loader constructs this class with the mod event bus,
 * which is passed to the block, item and event registries in turn before a startup message is
 * logged.
 */
package day.pithos.ultrabrightlib;

import com.mojang.logging.LogUtils;

import day.pithos.ultrabrightlib.registries.UltrabrightBlocks;
import day.pithos.ultrabrightlib.registries.UltrabrightEvents;
import day.pithos.ultrabrightlib.registries.UltrabrightItems;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(UltrabrightLib.MODID)
public class UltrabrightLib {
    public static final String MODID = "ultrabrightlib";
    public static final Logger LOGGER = LogUtils.getLogger();

    public UltrabrightLib(IEventBus modEventBus, ModContainer modContainer) {
        UltrabrightBlocks.register(modEventBus);
        UltrabrightItems.register(modEventBus);
        UltrabrightEvents.register(modEventBus);

        LOGGER.info("UltrabrightLib initialized - Extended light levels (0-127) enabled");
    }

    /**
     * Builds a resource location in this mod's namespace; for example, loc("block/x") gives
     * ultrabrightlib:block/x.
     */
    public static ResourceLocation loc(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
