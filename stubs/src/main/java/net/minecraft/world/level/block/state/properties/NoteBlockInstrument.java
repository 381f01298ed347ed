// Stand-in for Minecraft's NoteBlockInstrument (this host plays no sound).
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    BASS
}
