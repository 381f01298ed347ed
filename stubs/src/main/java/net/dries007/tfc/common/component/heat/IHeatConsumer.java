// Stand-in for TerraFirmaCraft's IHeatConsumer: a block that a heat source hands its temperature to.
package net.dries007.tfc.common.component.heat;

public interface IHeatConsumer {
    float getTemperature();

    void setTemperature(float temperature);
}
