// Stand-in for Jade's client: keeps the providers registered per block class and builds the tooltip of a looked-at block.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.config.IPluginConfig;

public class WailaClientRegistration implements IWailaClientRegistration {
    public static final WailaClientRegistration INSTANCE = new WailaClientRegistration();
    public final Map<Class<? extends Block>, List<IBlockComponentProvider>> blockProviders = new LinkedHashMap<>();

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        blockProviders.computeIfAbsent(blockClass, k -> new ArrayList<>()).add(provider);
    }

    /** The lines the providers registered for the block's class (or a superclass) add for the block at pos. */
    public List<Component> tooltip(Level level, BlockPos pos) {
        List<Component> lines = new ArrayList<>();
        Block block = level.getBlockState(pos).getBlock();
        BlockEntity blockEntity = level.getBlockEntity(pos);
        BlockAccessor accessor = () -> blockEntity;
        IPluginConfig config = new IPluginConfig() {};
        blockProviders.forEach((blockClass, providers) -> {
            if (blockClass.isInstance(block)) providers.forEach(provider -> provider.appendTooltip(lines::add, accessor, config));
        });
        return lines;
    }
}
