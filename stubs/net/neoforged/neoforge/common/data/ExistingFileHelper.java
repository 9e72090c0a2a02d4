// Stand-in for NeoForge (see README).
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
