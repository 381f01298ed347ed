// Stand-in for TerraFirmaCraft's IHeat: an item's temperature and heat capacity.
package net.dries007.tfc.common.component.heat;

public interface IHeat {
    float getTemperature();

    void setTemperature(float temperature);

    float getHeatCapacity();
}
