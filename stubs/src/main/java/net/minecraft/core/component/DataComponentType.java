// Stand-in for Minecraft's DataComponentType: a kind of item component, with how it is saved.
package net.minecraft.core.component;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

/**
 * Saves through a pair of CompoundTag functions, where Minecraft gives each component type a
 * codec.
 */
public final class DataComponentType<T> {
    private final Function<T, CompoundTag> save;
    private final Function<CompoundTag, T> load;

    private DataComponentType(Function<T, CompoundTag> save, Function<CompoundTag, T> load) {
        this.save = save;
        this.load = load;
    }

    public static <T> DataComponentType<T> register(String id, Function<T, CompoundTag> save, Function<CompoundTag, T> load) {
        return BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.parse(id), new DataComponentType<>(save, load));
    }

    public CompoundTag save(Object value) {
        @SuppressWarnings("unchecked") T cast = (T) value;
        return save.apply(cast);
    }

    public T load(CompoundTag tag) {
        return load.apply(tag);
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this));
    }
}
