// Stand-in for TerraFirmaCraft's ExtendedProperties: block properties plus a block entity type and a server ticker.
package net.dries007.tfc.common.blocks;

import java.util.function.Supplier;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

import org.jetbrains.annotations.Nullable;

/**
 * Wraps vanilla block properties and adds an optional block entity type supplier and server
 * ticker; both stay null until set, and the setters return this for chaining.
 */
public class ExtendedProperties {
    private final BlockBehaviour.Properties properties;
    @Nullable
    private Supplier<? extends BlockEntityType<?>> blockEntity;
    @Nullable
    private BlockEntityTicker<BlockEntity> serverTicker;

    private ExtendedProperties(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }

    public static ExtendedProperties of(MapColor color) {
        return new ExtendedProperties(BlockBehaviour.Properties.of().mapColor(color));
    }

    public ExtendedProperties strength(float strength) {
        properties.strength(strength);
        return this;
    }

    public ExtendedProperties sound(SoundType sound) {
        properties.sound(sound);
        return this;
    }

    public ExtendedProperties blockEntity(Supplier<? extends BlockEntityType<?>> blockEntity) {
        this.blockEntity = blockEntity;
        return this;
    }

    public ExtendedProperties serverTicks(BlockEntityTicker<BlockEntity> serverTicker) {
        this.serverTicker = serverTicker;
        return this;
    }

    public BlockBehaviour.Properties properties() {
        return properties;
    }

    @Nullable
    public Supplier<? extends BlockEntityType<?>> blockEntity() {
        return blockEntity;
    }

    @Nullable
    public BlockEntityTicker<BlockEntity> serverTicker() {
        return serverTicker;
    }
}
