// Stand-in for Minecraft's NonNullList: a list of fixed size that holds no nulls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

/**
 * clear() throws UnsupportedOperationException here, as AbstractList's does, unlike Minecraft,
 * where clear() resets every entry to the default value.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final Object[] values;

    private NonNullList(Object[] values) {
        this.values = values;
    }

    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        Object[] values = new Object[size];
        Arrays.fill(values, Objects.requireNonNull(defaultValue));
        return new NonNullList<>(values);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) values[index];
    }

    @Override
    public E set(int index, E value) {
        E old = get(index);
        values[index] = Objects.requireNonNull(value);
        return old;
    }

    @Override
    public int size() {
        return values.length;
    }
}
