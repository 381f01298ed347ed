/*
 * Runs as a data generator that writes one JSON file for each entry a subclass emits, under the
 * data pack folder tfc/<type name>. run hands buildData a consumer that rejects repeated ids and
 * starts a stable save for each entry. It then returns a future that completes once every save has
 * finished. getName reuses the type's folder name as the provider label.
 */
package net.melbetia.tfcadvancedcrucible.datagen.tfcdata;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public abstract class TFCDataProvider implements DataProvider {
    protected final PackOutput.PathProvider dataPath;
    protected final TFCDataTypes type;

    public TFCDataProvider(PackOutput pOutput, TFCDataTypes type) {
        // For HEAT and the id tfcadvancedcrucible:unfired_large_crucible, this resolves to
        // data/tfcadvancedcrucible/tfc/item_heat/unfired_large_crucible.json.
        this.dataPath = pOutput.createPathProvider(PackOutput.Target.DATA_PACK, "tfc/" + type.getDataName());
        this.type = type;
    }

    protected abstract void buildData(Consumer<FinishedTFCData> pWriter);

    public @NotNull CompletableFuture<?> run(@NotNull CachedOutput pOutput) {
        Set<ResourceLocation> set = Sets.newHashSet();
        List<CompletableFuture<?>> list = new ArrayList<>();
        this.buildData(data -> {
            // A second entry with the same id throws out of buildData, so run fails before any
            // combined future is returned.
            if (!set.add(data.getId())) {
                throw new IllegalStateException("Duplicate data " + data.getId());
            } else {
                list.add(DataProvider.saveStable(pOutput, data.serialize(), this.dataPath.json(data.getId())));
            }
        });
        return CompletableFuture.allOf(list.toArray(CompletableFuture[]::new));
    }

    public @NotNull String getName() {
        return this.type.getDataName();
    }

    /**
     * Each constant's string is the folder segment after tfc/ and also the provider's name.
     */
    public enum TFCDataTypes {
        CLIMATE("climate_range"),
        DEPOSIT("deposit"),
        DRINK("drinkable"),
        ENTITY_DAMAGE("entity_damage_resistance"),
        FAUNA("fauna"),
        FERTILIZER("fertilizer"),
        FLUID_HEAT("fluid_heat"),
        FOOD("food"),
        FUEL("fuel"),
        ITEM_DAMAGE("item_damage_resistance"),
        HEAT("item_heat"),
        SIZE("item_size"),
        KNAPPING("knapping_type"),
        LAMP("lamp_fuel"),
        SUPPORTS("support");

        private final String dataName;

        TFCDataTypes(String dataName) {
            this.dataName = dataName;
        }

        public String getDataName() {
            return this.dataName;
        }
    }
}
