// Stand-in for TerraFirmaCraft's IHeatable: marks a block entity that takes heat.
package net.dries007.tfc.common.blockentities;

public interface IHeatable {
}
