// Stand-in for Minecraft (see README).
package net.minecraft.data;

import java.io.*;

public interface DataProvider {
    void run() throws IOException;
}
