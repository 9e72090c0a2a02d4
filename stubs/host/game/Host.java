// Stand-in host (see README): the game around one mod.
package host.game;

import day.pithos.ultrabrightlib.light.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.chunk.storage.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.level.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public class Host implements Function<String, String> {
    private final IEventBus modBus = BusBuilder.builder().build();
    public ServerLevel level = new ServerLevel();
    private ServerPlayer player;

    public Host(String modClass, PrintStream out) throws ReflectiveOperationException {
        Class<?> mod = Class.forName(modClass);
        mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(mod.getAnnotation(Mod.class).value()));
        // Only the block and item registries get a RegisterEvent here and only the functional
        // blocks tab is built, whereas NeoForge fires the register event for every registry and
        // the tab event for every creative tab.
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        var tab = modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS));
        modBus.post(new RegisterPayloadHandlersEvent());
        BuiltInRegistries.BLOCK.keySet().forEach(id -> out.println("registered block " + id));
        BuiltInRegistries.ITEM.keySet().forEach(id -> out.println("registered item " + id));
        tab.getParentEntries().forEach(item -> out.println("tab " + tab.getTabKey().location() + " holds " + BuiltInRegistries.ITEM.getKey(item)));
    }

    private static BlockPos pos(String[] args, int from) {
        return new BlockPos(Integer.parseInt(args[from]), Integer.parseInt(args[from + 1]), Integer.parseInt(args[from + 2]));
    }

    @Override
    public String apply(String command) {
        String[] args = command.trim().split("\\s+");
        try {
            return switch (args[0]) {
                case "place" -> place(ResourceLocation.parse(args[1]), pos(args, 2));
                case "light" -> String.valueOf(level.getLightEngine().getLightValue(pos(args, 1)));
                case "reload" -> reload();
                case "send" -> send(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
                case "client" -> String.valueOf(ExtendedLightDataManager.forLevel(Minecraft.getInstance().level).getLightLevel(pos(args, 1)));
                case "data" -> data(Path.of(args[1]));
                default -> "unknown command: " + args[0];
            };
        } catch (RuntimeException | IOException e) {
            return "error: " + e;
        }
    }

    private String place(ResourceLocation id, BlockPos pos) {
        level.setBlock(pos, BuiltInRegistries.BLOCK.get(id).defaultBlockState(), 3);
        return "placed " + id + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ();
    }

    private String reload() throws IOException {
        List<byte[]> saved = new ArrayList<>();
        for (LevelChunk chunk : level.chunks.values()) {
            if (!chunk.blocks.isEmpty()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                NbtIo.writeCompressed(ChunkSerializer.write(level, chunk), bytes);
                saved.add(bytes.toByteArray());
            }
        }
        NeoForge.EVENT_BUS.post(new LevelEvent.Unload(level));
        level = new ServerLevel();
        for (byte[] bytes : saved) {
            CompoundTag tag = NbtIo.readCompressed(new ByteArrayInputStream(bytes), NbtAccounter.unlimitedHeap());
            ChunkSerializer.read(level, new PoiManager(), new RegionStorageInfo("overworld", "chunk"), new ChunkPos(tag.getInt("xPos"), tag.getInt("zPos")), tag);
        }
        return "reloaded " + saved.size() + " chunks";
    }

    private String send(int chunkX, int chunkZ) {
        if (player == null) {
            player = new ServerPlayer();
            new ServerGamePacketListenerImpl(player);
            Minecraft.getInstance().level = new ClientLevel();
        }
        int before = player.connection.sentPayloads;
        PlayerChunkSender.sendChunk(player.connection, level, level.getChunk(chunkX, chunkZ));
        Minecraft.getInstance().runAllTasks();
        return "sent chunk " + chunkX + " " + chunkZ + ": " + (player.connection.sentPayloads - before) + " payloads";
    }

    private String data(Path folder) throws IOException {
        DataGenerator generator = new DataGenerator(folder);
        modBus.post(new GatherDataEvent(generator, true, true));
        return String.join("\n", generator.run().stream().map(file -> "wrote " + file).toList());
    }
}
