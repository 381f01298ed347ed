// Stand-in for Minecraft's server Level: blocks, block entities, their tickers and capabilities, loaded chunks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.capabilities.BlockCapability;

import org.jetbrains.annotations.Nullable;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Set<Long> loadedChunks = new HashSet<>();
    /** The stacks dropped into the world since the last destroyBlock; this host keeps no item entities. */
    public final List<ItemStack> droppedItems = new ArrayList<>();

    public HolderLookup.Provider registryAccess() {
        return HolderLookup.Provider.BUILT_IN;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Sets a block, loading its chunk, and makes its block entity when the block has one. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Runs even when the state is unchanged, so setting the same block again replaces its
        // block entity with a new one; Minecraft leaves an unchanged block alone and returns
        // false. The flags are ignored here and the call always returns true.
        removeBlock(pos, state, false);
        loadedChunks.add(chunk(pos));
        blocks.put(pos, state);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) setBlockEntity(blockEntity);
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return removeBlock(pos, Blocks.AIR.defaultBlockState(), isMoving);
    }

    /** The old block is told of its removal while its block entity still stands. */
    private boolean removeBlock(BlockPos pos, BlockState newState, boolean isMoving) {
        getBlockState(pos).onRemove(this, pos, newState, isMoving);
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) old.setRemoved();
        return blocks.remove(pos) != null;
    }

    /** Breaks a block and returns what its loaded loot table drops, then what the block dropped as it was removed. */
    public List<ItemStack> destroyBlock(BlockPos pos) {
        // Returns the drops instead of spawning them, where Minecraft's destroyBlock drops item
        // entities and returns whether a block was broken.
        BlockState state = getBlockState(pos);
        List<ItemStack> drops = new ArrayList<>(LootTable.dropsOf(BuiltInRegistries.BLOCK.getKey(state.getBlock()), getBlockEntity(pos)));
        droppedItems.clear();
        removeBlock(pos, false);
        drops.addAll(droppedItems);
        return drops;
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) {
        BlockEntity blockEntity = getBlockEntity(pos);
        @SuppressWarnings("unchecked") Optional<T> found = blockEntity != null && blockEntity.getType() == type ? Optional.of((T) blockEntity) : Optional.empty();
        return found;
    }

    public boolean isLoaded(BlockPos pos) {
        return loadedChunks.contains(chunk(pos));
    }

    @Nullable
    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable C context) {
        // Only a block entity can supply a capability here; NeoForge also asks providers
        // registered for blocks that have none.
        BlockEntity blockEntity = getBlockEntity(pos);
        return blockEntity == null ? null : capability.getCapability(blockEntity, context);
    }

    /** One game tick: the calendar moves on and every ticking block entity ticks. */
    public void tick() {
        Calendars.SERVER.advance(1);
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values()))
            if (!blockEntity.isRemoved()) tick(blockEntity);
    }

    private <T extends BlockEntity> void tick(T blockEntity) {
        BlockState state = blockEntity.getBlockState();
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            @SuppressWarnings("unchecked") BlockEntityType<T> type = (BlockEntityType<T>) blockEntity.getType();
            BlockEntityTicker<T> ticker = entityBlock.getTicker(this, state, type);
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }

    /** Saves every block and block entity, as the world is saved. */
    public CompoundTag save() {
        ListTag list = new ListTag();
        blocks.forEach((pos, state) -> {
            CompoundTag entry = new CompoundTag();
            entry.putString("block", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
            entry.putInt("x", pos.getX());
            entry.putInt("y", pos.getY());
            entry.putInt("z", pos.getZ());
            BlockEntity blockEntity = getBlockEntity(pos);
            if (blockEntity != null) entry.put("blockEntity", blockEntity.saveWithFullMetadata(registryAccess()));
            list.add(entry);
        });
        CompoundTag tag = new CompoundTag();
        tag.put("blocks", list);
        return tag;
    }

    /** Loads a saved world into a new level. */
    public static Level load(CompoundTag tag) {
        Level level = new Level();
        for (CompoundTag entry : tag.getList("blocks")) {
            BlockPos pos = new BlockPos(entry.getInt("x"), entry.getInt("y"), entry.getInt("z"));
            BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(entry.getString("block"))).defaultBlockState();
            level.loadedChunks.add(chunk(pos));
            level.blocks.put(pos, state);
            if (entry.contains("blockEntity"))
                level.setBlockEntity(BlockEntity.loadStatic(pos, state, entry.getCompound("blockEntity"), level.registryAccess()));
        }
        return level;
    }

    private static long chunk(BlockPos pos) {
        return ((long) (pos.getX() >> 4) << 32) | ((pos.getZ() >> 4) & 0xFFFFFFFFL);
    }
}
