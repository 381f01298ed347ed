// Stand-in for TerraFirmaCraft's SyncableContainerData: menu data read from and written to getters and setters.
package net.dries007.tfc.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.world.inventory.ContainerData;

public class SyncableContainerData implements ContainerData {
    private final List<IntSupplier> getters = new ArrayList<>();
    private final List<IntConsumer> setters = new ArrayList<>();

    public SyncableContainerData add(IntSupplier getter, IntConsumer setter) {
        getters.add(getter);
        setters.add(setter);
        return this;
    }

    @Override
    public int get(int index) {
        return getters.get(index).getAsInt();
    }

    @Override
    public void set(int index, int value) {
        setters.get(index).accept(value);
    }

    @Override
    public int getCount() {
        return getters.size();
    }
}
