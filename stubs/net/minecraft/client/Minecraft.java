// Stand-in for Minecraft (see README).
package net.minecraft.client;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.client.multiplayer.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Tasks wait until runAllTasks is called, whereas the game drains them itself in its main
     * loop.
     */
    public CompletableFuture<Void> submit(Runnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        tasks.add(() -> done.completeAsync(() -> {
            task.run();
            return null;
        }, Runnable::run));
        return done;
    }

    public void runAllTasks() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }
}
