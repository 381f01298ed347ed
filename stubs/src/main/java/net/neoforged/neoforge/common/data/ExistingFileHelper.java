// Stand-in for NeoForge's ExistingFileHelper (this host checks no existing files).
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
