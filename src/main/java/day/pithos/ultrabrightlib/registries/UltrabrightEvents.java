/*
 * Wires the library into NeoForge events. Data generation adds client model and blockstate
 * providers and server tag and loot providers. The functional blocks creative tab gets the torch
 * item, a client-bound payload for extended light data is registered, and per-level light data is
 * dropped when a level unloads. register must be given the mod event bus, while the unload
 * listener goes on the global game bus.
 */
package day.pithos.ultrabrightlib.registries;

import day.pithos.ultrabrightlib.datagen.UltrabrightBlockStateProvider;
import day.pithos.ultrabrightlib.datagen.UltrabrightBlockTagsProvider;
import day.pithos.ultrabrightlib.datagen.UltrabrightItemModelProvider;
import day.pithos.ultrabrightlib.datagen.UltrabrightLootTableProvider;
import day.pithos.ultrabrightlib.light.ExtendedLightDataManager;
import day.pithos.ultrabrightlib.network.ClientPacketHandler;
import day.pithos.ultrabrightlib.network.ExtendedLightDataPayload;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class UltrabrightEvents {
    public UltrabrightEvents() {
    }

    public static void register(IEventBus bus) {
        bus.addListener(UltrabrightEvents::registerProviders);
        bus.addListener(UltrabrightEvents::addCreative);
        bus.addListener(UltrabrightEvents::onRegisterPayloads);
        NeoForge.EVENT_BUS.addListener(UltrabrightEvents::onLevelUnload);
    }

    private static void registerProviders(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper fileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // includeClient and includeServer decide whether each provider runs, so asset providers
        // run only in client data runs and tag and loot providers only in server runs.
        generator.addProvider(event.includeClient(), new UltrabrightItemModelProvider(packOutput, fileHelper));
        generator.addProvider(event.includeClient(), new UltrabrightBlockStateProvider(packOutput, fileHelper));
        generator.addProvider(event.includeServer(), new UltrabrightBlockTagsProvider(packOutput, lookupProvider, fileHelper));
        generator.addProvider(event.includeServer(), UltrabrightLootTableProvider.create(packOutput, lookupProvider));
    }

    private static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS){
            event.accept(UltrabrightItems.ULTRABRIGHT_TORCH_ITEM);
        }
    }

    private static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // The string passed to registrar is the network version for the payloads registered
        // through it.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(
                ExtendedLightDataPayload.TYPE,
                ExtendedLightDataPayload.STREAM_CODEC,
                (payload, context) -> {
                    // The handler may be called off the main thread, so enqueueWork moves the
                    // client update onto the main thread before it touches light data.
                    context.enqueueWork(() -> {
                        ClientPacketHandler.handleExtendedLightData(payload);
                    });
                }
        );
    }

    private static void onLevelUnload(LevelEvent.Unload event) {
        // Unload events carry a LevelAccessor. Only actual Level instances can key the light data
        // manager, so other accessors are ignored.
        if (event.getLevel() instanceof Level level) {
            ExtendedLightDataManager.remove(level);
        }
    }

}
