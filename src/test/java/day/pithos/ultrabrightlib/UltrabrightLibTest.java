/*
 * Runs the mod end to end inside the launcher's host. boot builds one host for the whole class and
 * keeps what it printed while starting, and each test feeds it text commands and compares the
 * joined replies. The host's own class loader defines the mod and game classes again, so the tests
 * reach them only by name, through call and reflection, never by direct reference. All tests share
 * that one host and level, so each places its torch at its own x (0, 1000, 2000), in different
 * chunks.
 */
package day.pithos.ultrabrightlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;

import host.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UltrabrightLibTest {
    /**
     * Collects the registration and tab lines the host prints while booting. The PrintStream
     * flushes automatically, so toString sees every line.
     */
    static ByteArrayOutputStream started = new ByteArrayOutputStream();
    /**
     * Holds the host.game.Host instance as a Function because its class comes from the host
     * loader; one command string goes in and one reply comes out.
     */
    static Function<String, String> host;

    /**
     * Runs once per class, so every test shares this host, its level and the registries it filled.
     */
    @BeforeAll
    static void boot() throws Exception {
        host = Launcher.boot(UltrabrightLib.class.getName(), new PrintStream(started, true));
    }

    /** Calls a method by name on the target, or on the class of that name in the host's loader. */
    static Object call(Object target, String name, Object... args) throws Exception {
        // A String target names a class loaded through the host's loader. The string itself is
        // then passed to invoke as receiver, which works only for static methods, since invoke
        // ignores the receiver for them. Any other target starts the search at its own class. The
        // loop has no end test: each pass moves to the superclass, so a name that no class
        // declares ends with getSuperclass returning null and a NullPointerException.
        for (Class<?> type = target instanceof String c ? Class.forName(c, true, host.getClass().getClassLoader()) : target.getClass(); ; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                // Matches on name and parameter count only, so among overloads of equal arity,
                // whichever getDeclaredMethods lists first is called.
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    // Lets the call reach methods that are not public.
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
        }
    }

    /**
     * Sends the commands in order and appends ';' after every reply, so three commands yield three
     * separators, the last at the very end. The tests split on ';' with a limit to drop leading
     * replies.
     */
    static String apply(String... commands) {
        String answers = "";
        for (String command : commands) {
            answers += host.apply(command) + ";";
        }
        return answers;
    }

    @Test
    void startRegistersTorchesAndFillsFunctionalTab() {
        // Blocks print before items, each in registry insertion order, and the tab line comes
        // last, because Host prints only after posting every registration and tab event.
        assertTrue(started.toString().contains("registered block ultrabrightlib:ultrabright_torch\nregistered block ultrabrightlib:ultrabright_wall_torch\n"
                + "registered item ultrabrightlib:ultrabright_torch\ntab minecraft:functional_blocks holds ultrabrightlib:ultrabright_torch"));
    }

    @Test
    void torchLightsAbove15AndFallsOffOneLevelABlock() {
        // Light falls by one per block from the torch's own level of 30. One block away gives 29,
        // 14 away gives 16, 15 away gives 15, 29 away gives 1 and 30 away gives 0, so levels above
        // 15 must spread and then fade to nothing.
        assertEquals("placed ultrabrightlib:ultrabright_torch at 0 64 0;30;29;16;15;1;0;", apply("place ultrabrightlib:ultrabright_torch 0 64 0",
                "light 0 64 0", "light 0 64 1", "light 0 64 14", "light 0 64 15", "light 0 64 29", "light 0 64 30"));
    }

    @Test
    void packedEntriesKeepLevelsAbove15AndLowerLevelsClearTheSideStore() throws Exception {
        // The queue entry is a nested class of the host-loaded engine, named with '$' for
        // Class.forName.
        String entry = "net.minecraft.world.level.lighting.LightEngine$QueueEntry";
        // Index 0 is DOWN and index 5 is EAST, in the enum's declared order.
        Object[] directions = (Object[]) call("net.minecraft.core.Direction", "values");
        // Packs level 200, well above 15, with the empty-shape flag set and DOWN skipped. The
        // assertions expect 200 back, no propagation down, propagation east, empty shape true and
        // not from emission.
        long down = (long) call(entry, "increaseSkipOneDirection", 200, true, directions[0]);
        // An emission entry at 31 with the empty-shape flag off must read back 31, marked as from
        // emission and not from an empty shape.
        long emission = (long) call(entry, "increaseLightFromEmission", 31, false);
        assertEquals(List.of(200, false, true, true, false, 31, true, false), List.of(call(entry, "getFromLevel", down),
                call(entry, "shouldPropagateInDirection", down, directions[0]), call(entry, "shouldPropagateInDirection", down, directions[5]),
                call(entry, "isFromEmptyShape", down), call(entry, "isIncreaseFromEmission", down), call(entry, "getFromLevel", emission),
                call(entry, "isIncreaseFromEmission", emission), call(entry, "isFromEmptyShape", emission)));
        // The level is fetched reflectively each time, since Host lives in the other loader and
        // reload replaces the field.
        Object engine = call(host.getClass().getField("level").get(host), "getLightEngine");
        Field storage = engine.getClass().getDeclaredField("storage");
        storage.setAccessible(true);
        // -1L is the packed position (-1, -1, -1). Storing 20 and then 12 there must read back 12,
        // so a level of 15 or below overrides one kept above 15.
        call(storage.get(engine), "setStoredLevel", -1L, 20);
        call(storage.get(engine), "setStoredLevel", -1L, 12);
        assertEquals(12, call(storage.get(engine), "getStoredLevel", -1L));
    }

    @Test
    void reloadKeepsLightAndUnloadClearsAndDropsTheOldManager() throws Exception {
        // Found by name so that the manager class comes from the host loader, the same one the
        // server level uses.
        String managers = "day.pithos.ultrabrightlib.light.ExtendedLightDataManager";
        // Captured before reload replaces the field, so old still points at the unloaded level.
        Object old = host.getClass().getField("level").get(host);
        Object manager = call(managers, "forLevel", old);
        // The split with limit 3 cuts off the first two replies (place and reload). After reload,
        // the rebuilt chunk still gives 30 at the torch, 28 two blocks east and 10 twenty blocks
        // up.
        assertEquals("30;28;10;", apply("place ultrabrightlib:ultrabright_torch 1000 64 0", "reload", "light 1000 64 0", "light 1002 64 0",
                "light 1000 84 0").split(";", 3)[2]);
        // Block x 1000 is section x 62 (1000 >> 4) and y 64 is section y 4, so this is the torch's
        // section. After unload, the old manager holds nothing for it.
        assertEquals(null, call(manager, "get", call("net.minecraft.core.SectionPos", "asLong", 62, 4, 0)));
        // forLevel on the old level now returns a new manager, so unload removed the old mapping
        // rather than keeping it.
        assertTrue(manager != call(managers, "forLevel", old));
    }

    @Test
    void sendSyncsExtendedLightToTheClientAndSkipsChunksWithout() {
        // Chunk 125 holds block x 2000 (2000 >> 4), and the split with limit 2 drops the place
        // reply. The client store reads 30, 29 and 16 like server light, but reads 0 at 15 blocks
        // away, where the server gives 15. The empty chunk 300 sends no payload.
        assertEquals("sent chunk 125 0: 1 payloads;30;29;16;0;sent chunk 300 0: 0 payloads;", apply("place ultrabrightlib:ultrabright_torch 2000 64 0",
                "send 125 0", "client 2000 64 0", "client 2001 64 0", "client 2000 64 14", "client 2000 64 15", "send 300 0").split(";", 2)[1]);
    }

    @Test
    void dataWritesModelsBlockstatesTagAndLootTable(@TempDir Path dir) throws Exception {
        // Seven reply lines, one "wrote" line per file the providers produced.
        assertEquals(7, host.apply("data " + dir).lines().count());
        String written = "";
        for (Path file : Files.walk(dir).filter(Files::isRegularFile).sorted().toList()) {
            // Each file adds its relative path followed by its contents, with whitespace, quotes
            // and namespace prefixes removed. Sorting keeps the walk order fixed.
            written += dir.relativize(file) + Files.readString(file).replaceAll("[\\s\"]|ultrabrightlib:|minecraft:", "");
        }
        // Fragments that start mid-path, such as wall_torch.json, match whichever directory
        // precedes that file name. The last fragment checks the loot table's entry list.
        for (String part : new String[] {"blockstates/ultrabright_torch.json{variants:{:{model:block/ultrabright_torch}}}", "wall_torch.json{variants:{facing=north:"
                + "{model:block/ultrabright_wall_torch,y:270},facing=south:{model:block/ultrabright_wall_torch,y:90},facing=west:{model:block/ultrabright_wall_torch,"
                + "y:180},facing=east:{model:block/ultrabright_wall_torch,y:0}}}", "torch.json{parent:block/template_torch,textures:{torch:block/ultrabright_torch},"
                + "render_type:cutout}", "wall_torch.json{parent:block/template_torch_wall,textures:{torch:block/ultrabright_torch},render_type:cutout}",
                "item/ultrabright_torch.json{parent:item/generated,textures:{layer0:block/ultrabright_torch}}", "wall_post_override.json{values:[ultrabright_torch]}",
                "entries:[{type:item,name:ultrabright_torch}]"}) {
            assertTrue(written.contains(part), part);
        }
    }
}
