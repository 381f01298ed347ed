// Stand-in for TerraFirmaCraft's SyncableContainerData: menu data read from getters (this host's client reads the server's values).
package net.dries007.tfc.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.world.inventory.ContainerData;

public class SyncableContainerData implements ContainerData {
    private final List<IntSupplier> getters = new ArrayList<>();

    /**
     * The setter is ignored, so nothing can write a value back through this data.
     */
    public SyncableContainerData add(IntSupplier getter, IntConsumer setter) {
        getters.add(getter);
        return this;
    }

    @Override
    public int get(int index) {
        return getters.get(index).getAsInt();
    }

    @Override
    public int getCount() {
        return getters.size();
    }
}
