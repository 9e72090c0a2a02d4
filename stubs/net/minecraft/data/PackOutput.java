// Stand-in for Minecraft (see README).
package net.minecraft.data;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class PackOutput {
    private final Path outputFolder;
    final List<Path> written = new ArrayList<>();

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    /**
     * Minecraft's PackOutput has no writeJson; its providers write JSON through
     * DataProvider.saveStable instead.
     */
    public void writeJson(String path, JsonElement json) throws IOException {
        Path file = outputFolder.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json));
        written.add(file);
    }
}
