/*
 * Tests the light classes directly on the test class path, with no host. It covers the storage
 * array's size check and unsigned values, a manager's NBT round trip across negative section
 * coordinates, and the client handler's response to a missing level or to payload bytes it cannot
 * decode. The handler test swaps System.err and sets the shared Minecraft instance's level, but
 * restores only System.err afterwards.
 */
package day.pithos.ultrabrightlib.light;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import day.pithos.ultrabrightlib.network.ClientPacketHandler;
import day.pithos.ultrabrightlib.network.ExtendedLightDataPayload;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.ChunkPos;

import org.junit.jupiter.api.Test;

class ExtendedLightDataTest {
    @Test
    void dataChecksSizeReadsUnsignedAndWraps() {
        // A backing array whose length does not fit a section is refused; here the array has 100
        // bytes.
        assertThrows(IllegalArgumentException.class, () -> new ExtendedLightData(new byte[100]));
        ExtendedLightData data = new ExtendedLightData();
        data.set(1, 2, 3, 200);
        // 300 does not fit a byte and is kept as 300 - 256 = 44, while 200 reads back as 200
        // rather than -56, so reads are unsigned. The assertion sums them to 244.
        data.set(15, 15, 15, 300);
        assertEquals(200 + 44, data.get(1, 2, 3) + data.get(15, 15, 15));
    }

    @Test
    void managerMakesSectionsOnWriteAndRoundTripsNegativeSectionsSkippingWrongSizes() {
        ExtendedLightDataManager from = ExtendedLightDataManager.forLevel(new ClientLevel());
        // Block (-1, -60, -17) falls in section (-1, -4, -2), since -60 >> 4 = -4 and -17 >> 4 =
        // -2.
        BlockPos pos = new BlockPos(-1, -60, -17);
        from.setLightLevel(pos, 0);
        // Writing 0 still creates the section, yet serialize over that chunk gives null while it
        // holds only zeros.
        assertTrue(from.get(SectionPos.asLong(-1, -4, -2)) != null && from.serialize(-1, -2, -4, 20) == null);
        from.setLightLevel(pos, 25);
        CompoundTag wrong = new CompoundTag();
        wrong.putByteArray("data", new byte[10]);
        // The list is taken at level 25. The later write of 26 must not leak into it, so serialize
        // must hand back a snapshot.
        ListTag list = from.serialize(-1, -2, -4, 20);
        from.setLightLevel(pos, 26);
        // A 10-byte data entry is appended, so deserialize must skip it without throwing.
        list.add(wrong);
        CompoundTag tag = new CompoundTag();
        tag.put(ExtendedLightDataManager.NBT_KEY, list);
        ExtendedLightDataManager to = ExtendedLightDataManager.forLevel(new ClientLevel());
        to.deserialize(-1, -2, tag);
        // The saved 25 comes back. Block x 0 lies in chunk 0, which was never deserialized, so it
        // reads 0.
        assertEquals(25 + 0, to.getLightLevel(pos) + to.getLightLevel(new BlockPos(0, -60, -17)));
        // The wrong-sized entry created no section here.
        assertNull(to.get(SectionPos.asLong(-1, 0, -2)));
    }

    @Test
    void clientHandlerIgnoresPayloadsWithoutALevelAndWarnsOnBadBytes() {
        // System.err is swapped to catch the handler's warning and is restored before the
        // assertions, so a failure still prints normally.
        PrintStream err = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        System.setErr(new PrintStream(logged, true));
        ExtendedLightDataPayload notGzip = new ExtendedLightDataPayload(new ChunkPos(0, 0), new byte[] {1, 2, 3});
        // With no client level the payload must be dropped before decoding, so nothing is logged.
        Minecraft.getInstance().level = null;
        ClientPacketHandler.handleExtendedLightData(notGzip);
        String ignored = logged.toString();
        Minecraft.getInstance().level = new ClientLevel();
        ClientPacketHandler.handleExtendedLightData(notGzip);
        System.setErr(err);
        assertEquals("", ignored);
        assertTrue(logged.toString().contains("Failed to receive extended light data from server"), logged.toString());
        // The failed decode leaves the level's manager without section (0, 0, 0).
        assertNull(ExtendedLightDataManager.forLevel(Minecraft.getInstance().level).get(SectionPos.asLong(0, 0, 0)));
    }
}
