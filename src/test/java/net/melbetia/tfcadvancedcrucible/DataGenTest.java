/*
 * Runs the mod's data generation once into a temporary directory and checks the output. The whole
 * tree must match src/generated/resources byte for byte. Single tests then read chosen files for
 * tags, loot, recipes, item heat and the field guide. Others check that the running game uses that
 * data and that both the recipe and heat providers refuse duplicate ids. json and files read from
 * out; files returns sorted relative paths so two trees compare as lists.
 */
package net.melbetia.tfcadvancedcrucible;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.util.Metal;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.melbetia.tfcadvancedcrucible.common.registry.ModBlocks;
import net.melbetia.tfcadvancedcrucible.common.registry.ModItems;
import net.melbetia.tfcadvancedcrucible.common.utils.TagKeys;
import net.melbetia.tfcadvancedcrucible.datagen.patchouli.PatchouliDataBuilder;
import net.melbetia.tfcadvancedcrucible.datagen.recipe.FinishedRecipe;
import net.melbetia.tfcadvancedcrucible.datagen.recipe.RecipeProvider;
import net.melbetia.tfcadvancedcrucible.datagen.recipe.ShapelessRecipeBuilder;
import net.melbetia.tfcadvancedcrucible.datagen.tfcdata.FinishedTFCData;
import net.melbetia.tfcadvancedcrucible.datagen.tfcdata.TFCHeatDataProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static net.melbetia.tfcadvancedcrucible.Host.*;
import static org.junit.jupiter.api.Assertions.*;

class DataGenTest {
    /**
     * Resolved against the working directory the tests run in.
     */
    private static final Path COMMITTED = Path.of("src/generated/resources");
    @TempDir
    static Path out;

    @BeforeAll
    static void generate() {
        // Runs every registered data provider, writing into out.
        LAUNCHER.runData(out);
    }

    private static JsonObject json(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    private static List<Path> files(Path root) throws IOException {
        try (Stream<Path> walk = Files.walk(root)) {
            // Paths are relative and sorted, so the result does not depend on walk order or on the
            // root.
            return walk.filter(Files::isRegularFile).map(root::relativize).sorted().toList();
        }
    }

    @Test
    void theDataRunWritesTheCommittedResourcesAgainByteForByte() throws IOException {
        // The file sets must match first, then each file's bytes. Any change to a provider's
        // output makes this fail until src/generated/resources is generated again.
        assertEquals(files(COMMITTED), files(out));
        for (Path file : files(out)) assertArrayEquals(Files.readAllBytes(COMMITTED.resolve(file)), Files.readAllBytes(out.resolve(file)), file.toString());
    }

    @Test
    void tags() throws IOException {
        // The whole array is compared as text, so the order of the three crucibles matters.
        assertEquals("[\"tfcadvancedcrucible:advanced_crucible\",\"tfcadvancedcrucible:large_crucible\",\"tfcadvancedcrucible:large_advanced_crucible\"]",
                json("data/tfc/tags/block/charcoal_forge_invisible.json").get("values").toString());
        // Only the number of entries is fixed for thermometer_readable.
        assertEquals(4, json("data/tfc/tags/block/thermometer_readable.json").getAsJsonArray("values").size());
        // The hammer tag is marked not required, so this tag still loads when tfc:tools/hammer is
        // absent.
        assertEquals("{\"values\":[{\"id\":\"#tfc:tools/hammer\",\"required\":false}]}", json("data/tfcadvancedcrucible/tags/item/adjustment_tools.json").toString());
        assertEquals("{\"values\":[\"tfcadvancedcrucible:fire_barrel\"]}", json("data/c/tags/item/barrels.json").toString());
    }

    @Test
    void loot() throws IOException {
        // The first function of the only entry copies tfc:crucible, then tfc:heat, in the order
        // dropCrucible includes them.
        assertEquals("[\"tfc:crucible\",\"tfc:heat\"]", json("data/tfcadvancedcrucible/loot_table/blocks/large_crucible.json").getAsJsonArray("pools")
                .get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("functions").get(0).getAsJsonObject().get("include").toString());
        // The barrel's table has no functions: a plain self-drop.
        assertFalse(json("data/tfcadvancedcrucible/loot_table/blocks/fire_barrel.json").toString().contains("functions"));
    }

    @Test
    void recipes() throws IOException {
        assertEquals("[\"aba\",\"a a\",\"aba\"]", json("data/tfcadvancedcrucible/recipe/fire_barrel.json").get("pattern").toString());
        assertEquals(3, json("data/tfcadvancedcrucible/recipe/unfired_large_crucible.json").getAsJsonArray("ingredients").size());
        // Firing the unfired large crucible at 1399 gives one large crucible. The full JSON is
        // compared, so key order matters too.
        assertEquals("{\"type\":\"tfc:heating\",\"ingredient\":{\"item\":\"tfcadvancedcrucible:unfired_large_crucible\"},\"result_item\":{\"count\":1,\"id\":\"tfcadvancedcrucible:large_crucible\"},\"temperature\":1399.0}",
                json("data/tfcadvancedcrucible/recipe/heating/unfired_large_crucible.json").toString());
    }

    @Test
    void itemHeat() throws IOException {
        assertEquals(1.0, json("data/tfcadvancedcrucible/tfc/item_heat/unfired_large_crucible.json").get("heat_capacity").getAsDouble());
    }

    @Test
    void fieldGuide() throws IOException {
        for (String lang : List.of("en_us", "zh_cn", "zh_hk", "zh_tw")) {
            Path book = out.resolve("assets/tfc/patchouli_books/field_guide/" + lang);
            // Each of the four languages gets the same five book files, with the fire barrel entry
            // filed under tfc:advanced_crucible.
            assertEquals(5, files(book).size(), lang);
            assertEquals("tfc:advanced_crucible", json("assets/tfc/patchouli_books/field_guide/" + lang + "/entries/advanced_crucible/fire_barrel.json").get("category").getAsString());
        }
        assertEquals("TFC Advanced Crucible", json("assets/tfc/patchouli_books/field_guide/en_us/categories/advanced_crucible.json").get("name").getAsString());
    }

    @Test
    void multiblockPagesMapBlockStatesAsTheBookReadsThem() {
        Map<String, JsonObject> entries = new HashMap<>();
        // Builds a one-block multiblock page directly, without the data run, and serializes it
        // into the map.
        new PatchouliDataBuilder(ResourceLocation.parse("tfc:advanced_crucible")).addEntry(new PatchouliDataBuilder.EntriesBuilder(ResourceLocation.parse("setup"), "Setup", ModBlocks.ADVANCED_CRUCIBLE.get())
                .addMultiblockPage("Setup", "", List.of(List.of("C")), Map.of('C', ModBlocks.ADVANCED_CRUCIBLE.get().defaultBlockState()))).serializeEntriesData(entries);
        // A default block state is written as the bare block id.
        assertEquals("{\"C\":\"tfcadvancedcrucible:advanced_crucible\"}", entries.get("setup").getAsJsonArray("pages").get(0).getAsJsonObject().getAsJsonObject("multiblock").get("mapping").toString());
    }

    @Test
    void theRunningModUsesTheGeneratedData() {
        ItemStack unfired = new ItemStack(ModItems.UNFIRED_LARGE_CRUCIBLE.get());
        assertEquals(ModBlocks.LARGE_CRUCIBLE.get().asItem(), HeatingRecipe.getRecipe(unfired).assembleItem(unfired).getItem());
        assertTrue(HeatCapability.has(unfired));
        assertTrue(metal(Metal.COPPER, Metal.ItemType.HAMMER, 1).is(TagKeys.Items.ADJUSTMENT_TOOLS));
        assertTrue(ModBlocks.LARGE_CRUCIBLE.get().defaultBlockState().is(TagKeys.Blocks.CRUCIBLE));
    }

    @Test
    void duplicateIdsAreRefused() {
        PackOutput output = new PackOutput(out.resolve("duplicates"));
        // The cache drops every write, so nothing lands under out. The byte-for-byte comparison
        // walks all of out and still holds, whatever order the tests run in.
        CachedOutput cache = (path, data) -> {};
        RecipeProvider recipes = new RecipeProvider(output) {
            @Override
            protected void buildRecipes(Consumer<FinishedRecipe> write) {
                // Two recipes with the same id.
                for (int i = 0; i < 2; i++) createRecipe(write, new ShapelessRecipeBuilder(Items.STICK, 1).addIngredient(Items.STICK).id("tfcadvancedcrucible:twice"));
            }

            @Override
            public String getName() {
                return "twice";
            }
        };
        // The duplicate makes run itself throw.
        assertThrows(IllegalStateException.class, () -> recipes.run(cache));
        TFCHeatDataProvider heats = new TFCHeatDataProvider(output) {
            @Override
            protected void buildData(Consumer<FinishedTFCData> writer) {
                // Heat data gets the same duplicate check, again with two entries under one id.
                for (int i = 0; i < 2; i++) heat(writer, "tfcadvancedcrucible:twice", Ingredient.of(Items.STICK), 1);
            }
        };
        assertThrows(IllegalStateException.class, () -> heats.run(cache));
    }
}
