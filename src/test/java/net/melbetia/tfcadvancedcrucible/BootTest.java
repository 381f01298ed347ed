/*
 * Boots the mod through Host.LAUNCHER and checks its self-description. The expected lines cover
 * every block, item, block entity type, menu, creative tab, capability, config capacity, screen
 * and payload the mod should register.
 */
package net.melbetia.tfcadvancedcrucible;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class BootTest {
    @Test
    void bootRegistersEverythingTheModDeclares() throws Exception {
        String described = Host.LAUNCHER.describe();
        // Each string only has to appear somewhere in the dump. The barrel entry ends in a
        // newline, so its capability list must stop after item_handler. The capacities expected
        // are 4000 for the advanced crucible and 16000 for both large ones.
        for (String line : new String[] {
                "block tfcadvancedcrucible:advanced_crucible", "block tfcadvancedcrucible:large_crucible",
                "block tfcadvancedcrucible:large_advanced_crucible", "block tfcadvancedcrucible:fire_barrel",
                "item tfcadvancedcrucible:unfired_large_crucible", "item tfcadvancedcrucible:fire_barrel",
                "block_entity_type tfcadvancedcrucible:barrel", "block_entity_type tfcadvancedcrucible:large_advanced_crucible",
                "menu tfcadvancedcrucible:advanced_crucible", "menu tfcadvancedcrucible:large_crucible", "menu tfcadvancedcrucible:large_advanced_crucible",
                "\"TFC Advanced Crucible\" icon tfcadvancedcrucible:advanced_crucible: tfcadvancedcrucible:unfired_large_crucible tfcadvancedcrucible:advanced_crucible tfcadvancedcrucible:large_crucible tfcadvancedcrucible:large_advanced_crucible tfcadvancedcrucible:fire_barrel",
                "capabilities of tfcadvancedcrucible:advanced_crucible: neoforge:fluid_handler tfc:heat neoforge:item_handler",
                "capabilities of tfcadvancedcrucible:large_crucible: neoforge:fluid_handler tfc:heat neoforge:item_handler",
                "capabilities of tfcadvancedcrucible:barrel: neoforge:item_handler\n",
                "advancedCrucibleCapacity = 4000", "largeCrucibleCapacity = 16000", "largeAdvancedCrucibleCapacity = 16000",
                "screen for menu tfcadvancedcrucible:large_advanced_crucible", "payload to server tfcadvancedcrucible:pour_faster"})
            assertTrue(described.contains(line), line);
    }
}
