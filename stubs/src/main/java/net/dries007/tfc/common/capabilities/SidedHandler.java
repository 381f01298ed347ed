// Stand-in for TerraFirmaCraft's SidedHandler: a handler per side over a base handler.
package net.dries007.tfc.common.capabilities;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

public final class SidedHandler<T> {
    private final T base;
    private final Map<Direction, T> handlers = new EnumMap<>(Direction.class);

    public SidedHandler(T base) {
        this.base = base;
    }

    public SidedHandler<T> on(T handler, Iterable<Direction> sides) {
        sides.forEach(side -> handlers.put(side, handler));
        return this;
    }

    public SidedHandler<T> on(T handler, Direction... sides) {
        return on(handler, List.of(sides));
    }

    public SidedHandler<T> on(Function<T, ? extends T> factory, Iterable<Direction> sides) {
        return on(factory.apply(base), sides);
    }

    public SidedHandler<T> on(Function<T, ? extends T> factory, Direction... sides) {
        return on(factory.apply(base), List.of(sides));
    }

    /** The base for no side; for a side, its handler, or null when none was given. */
    @Nullable
    public T get(@Nullable Direction side) {
        return side == null ? base : handlers.get(side);
    }
}
