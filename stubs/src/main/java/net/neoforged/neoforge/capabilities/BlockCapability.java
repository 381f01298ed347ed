// Stand-in for NeoForge's BlockCapability: a named capability and the providers registered per block entity type.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockCapability<T, C> {
    public static final List<BlockCapability<?, ?>> ALL = new ArrayList<>();
    private final ResourceLocation name;
    final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new LinkedHashMap<>();

    private BlockCapability(ResourceLocation name) {
        this.name = name;
    }

    /**
     * A new capability is made on every call, while NeoForge hands back the existing one for the
     * same name and classes.
     */
    public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> type, Class<C> context) {
        BlockCapability<T, C> capability = new BlockCapability<>(name);
        ALL.add(capability);
        return capability;
    }

    public ResourceLocation name() {
        return name;
    }

    public boolean isRegistered(BlockEntityType<?> type) {
        return providers.containsKey(type);
    }

    public T getCapability(BlockEntity blockEntity, C context) {
        var provider = providers.get(blockEntity.getType());
        return provider == null ? null : provider.getCapability(blockEntity, context);
    }
}
