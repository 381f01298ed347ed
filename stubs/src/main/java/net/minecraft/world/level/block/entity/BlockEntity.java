// Stand-in for Minecraft's BlockEntity: position, state, level, NBT save and load, item components.
package net.minecraft.world.level.block.entity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    private final BlockState blockState;
    @Nullable
    protected Level level;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    @Nullable
    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Does nothing here; in Minecraft it marks the chunk for saving and updates comparators.
     */
    public void setChanged() {}

    public boolean isRemoved() {
        return remove;
    }

    public void setRemoved() {
        remove = true;
    }

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {}

    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {}

    public final CompoundTag saveWithFullMetadata(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, provider);
        tag.putString("id", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).toString());
        tag.putInt("x", worldPosition.getX());
        tag.putInt("y", worldPosition.getY());
        tag.putInt("z", worldPosition.getZ());
        return tag;
    }

    public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag, HolderLookup.Provider provider) {
        // An unknown id or a failed load is not caught here, where Minecraft's loadStatic logs it
        // and returns null.
        BlockEntity blockEntity = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id"))).create(pos, state);
        blockEntity.loadAdditional(tag.copy(), provider);
        return blockEntity;
    }

    protected void applyImplicitComponents(DataComponentInput components) {}

    protected void collectImplicitComponents(DataComponentMap.Builder builder) {}

    public final void applyComponentsFromItemStack(ItemStack stack) {
        applyImplicitComponents(stack::get);
    }

    public final DataComponentMap collectComponents() {
        DataComponentMap.Builder builder = new DataComponentMap.Builder();
        collectImplicitComponents(builder);
        return builder.build();
    }

    public interface DataComponentInput {
        @Nullable
        <T> T get(DataComponentType<T> type);

        /** NeoForge's overload for a registered component type's supplier. */
        default <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) {
            T value = get(type.get());
            return value == null ? fallback : value;
        }
    }
}
