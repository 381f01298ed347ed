/*
 * Hooks the data-generation event on the mod bus and registers every provider with the generator.
 * Server-side data (tags, loot tables, recipes, TFC heat data) goes through genData and genRecipes
 * under the server flag. The Patchouli guidebook providers are registered under the client flag. A
 * provider added with a false flag is registered but not run.
 */
package net.melbetia.tfcadvancedcrucible.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.melbetia.tfcadvancedcrucible.datagen.loot.ModLootTablesProvider;
import net.melbetia.tfcadvancedcrucible.datagen.patchouli.TFCPatchouliDataProvider;
import net.melbetia.tfcadvancedcrucible.datagen.patchouli.TFCPatchouliZhCnDataProvider;
import net.melbetia.tfcadvancedcrucible.datagen.patchouli.TFCPatchouliZhDataProvider;
import net.melbetia.tfcadvancedcrucible.datagen.recipe.HeatingRecipeProvider;
import net.melbetia.tfcadvancedcrucible.datagen.recipe.ShapedRecipeProvider;
import net.melbetia.tfcadvancedcrucible.datagen.recipe.ShapelessRecipeProvider;
import net.melbetia.tfcadvancedcrucible.datagen.tfcdata.TFCHeatDataProvider;

@EventBusSubscriber(modid = "tfcadvancedcrucible", bus = EventBusSubscriber.Bus.MOD)
public class DataGen
{
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event)
    {
        DataGenerator gen = event.getGenerator();
        PackOutput output = gen.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookup = event.getLookupProvider();
        ExistingFileHelper helper = event.getExistingFileHelper();

        // Tags, loot, recipes and heat data ship in the data pack, so they run only for server
        // generation.
        genData(gen, event.includeServer(), output, lookup, helper);

        // One guidebook provider per language. The Chinese provider takes a locale string, so it
        // is reused for both zh_hk and zh_tw.
        gen.addProvider(event.includeClient(), new TFCPatchouliDataProvider(output));
        gen.addProvider(event.includeClient(), new TFCPatchouliZhCnDataProvider(output));
        gen.addProvider(event.includeClient(), new TFCPatchouliZhDataProvider(output,"zh_hk"));
        gen.addProvider(event.includeClient(), new TFCPatchouliZhDataProvider(output,"zh_tw"));
    }

    private static void genData(DataGenerator gen, boolean includeServer, PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, ExistingFileHelper helper)
    {
        // Kept in a variable because the item tag provider below needs its contentsGetter() to
        // read the generated block tags.
        ModBlockTagsProvider blockTagsProvider = new ModBlockTagsProvider(output, lookup, helper);
        gen.addProvider(includeServer, blockTagsProvider);

        // Takes the block tag lookup from the provider above, so it must be built after it.
        gen.addProvider(includeServer, new ModItemTagsProvider(output, lookup, blockTagsProvider.contentsGetter(),helper));

        gen.addProvider(includeServer, new ModLootTablesProvider(output,lookup));

        // Recipe providers are grouped in genRecipes and share the same server flag.
        genRecipes(gen, includeServer, output);

        // Writes TFC heat data for the mod's items.
        gen.addProvider(includeServer,new TFCHeatDataProvider(output));
    }

    private static void genRecipes(DataGenerator gen, boolean includeServer, PackOutput output)
    {
        gen.addProvider(includeServer, new ShapedRecipeProvider(output));
        gen.addProvider(includeServer, new ShapelessRecipeProvider(output));
        gen.addProvider(includeServer, new HeatingRecipeProvider(output));
    }
}
