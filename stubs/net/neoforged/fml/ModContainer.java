// Stand-in for NeoForge (see README).
package net.neoforged.fml;

public record ModContainer(String modId) {
}
