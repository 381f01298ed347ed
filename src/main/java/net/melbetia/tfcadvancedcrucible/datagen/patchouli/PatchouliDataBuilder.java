/*
 * Collects one Patchouli category and its entries through chained calls, then turns them into JSON
 * when PatchouliDataProvider asks for it. The category id given to the constructor splits into
 * namespace and path, which serve both as output folder names and as the "category" value stamped
 * on each entry. EntriesBuilder turns each page into a JSON object as soon as its add method is
 * called, while Text assembles page strings in Patchouli's $() markup. Nothing is serialized until
 * serializeCategories or serializeEntries runs, so every category and addEntry call must come
 * first.
 */
package net.melbetia.tfcadvancedcrucible.datagen.patchouli;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class PatchouliDataBuilder implements FinishedPatchouliData {
    private final String modid;
    private final String categoryName;
    /**
     * Stays null until category() is called, and without it the category JSON is left as an empty
     * object.
     */
    private CategoryBuilder categoryBuilder = null;
    private final List<EntriesBuilder> listOfEntries = new ArrayList<>();

    public PatchouliDataBuilder(ResourceLocation category) {
        this.modid = category.getNamespace();
        this.categoryName = category.getPath();
    }
    public PatchouliDataBuilder category(String name, String description, ItemLike icon, int sortnum) {
        // Calling category again replaces the earlier settings.
        this.categoryBuilder = new CategoryBuilder(name, description, icon, sortnum);
        return this;
    }

    public PatchouliDataBuilder addEntry(EntriesBuilder builder) {
        this.listOfEntries.add(builder);
        return this;
    }

    @Override
    public void serializeCategoriesData(JsonObject json) {
        if (categoryBuilder!=null) {
            json.addProperty("name", categoryBuilder.name);
            json.addProperty("description", categoryBuilder.description);
            // The icon is stored as its item registry id string, such as "namespace:path". Blocks
            // work here because asItem() maps them to their item form.
            json.addProperty("icon", BuiltInRegistries.ITEM.getKey(categoryBuilder.icon.asItem()).toString());
            json.addProperty("sortnum", categoryBuilder.sortnum);
		}
    }

    @Override
    public void serializeEntriesData(Map<String, JsonObject> map) {
        // With no entries added, the map is left untouched and no entry files are produced.
        if (!listOfEntries.isEmpty()) {
            for (EntriesBuilder builder : listOfEntries){
                JsonObject json = new JsonObject();
                
                // For example, a builder made from tfc:advanced_crucible writes
                // "tfc:advanced_crucible" here, which matches the id of the category file written
                // for the same builder.
                json.addProperty("category", modid + ":"+ categoryName);
                // getName() returns the display title, not the location name. The location name
                // only serves as the map key below.
                json.addProperty("name", builder.getName());
                json.addProperty("icon", BuiltInRegistries.ITEM.getKey(builder.icon.asItem()).toString());
                json.add("pages", builder.getPages());
                json.addProperty("read_by_default", builder.isReadByDefault());

                // Entries that share a location path overwrite each other, so only the last one
                // added survives.
                map.put(builder.getLocationName(), json);
			}
		}
    }

    @Override
    public String getModId() {
        return this.modid;
    }
    @Override
    public String getCategoryName() {
        return this.categoryName;
    }

    /**
     * Holds one entry's title, icon and page list. Pages are appended in call order, and that
     * order is kept in the serialized "pages" array.
     */
    public static class EntriesBuilder {
        private final String name;
        private final String title;
        private final ItemLike icon;
        private String category;
        private final JsonArray pages = new JsonArray();

        /**
         * Defaults to true, so entries are written as already read unless setReadByDefault(false)
         * is called.
         */
        private boolean read_by_default = true;

        public EntriesBuilder(ResourceLocation name, String title, ItemLike icon) {
            // Only the path is kept, so the id's namespace, including the minecraft default that
            // parse("fire_barrel") gives, has no effect on the output.
            this.name = name.getPath();
            this.title = title;
            this.icon = icon;
        }

        public String getName(){
            return this.title;
        }
        public String getLocationName(){
            return this.name;
        }
        public ItemLike getIcon(){
            return this.icon;
        }
        public String getCategory(){
            return this.category;
        }
        public EntriesBuilder setCategory(String category){
            this.category = category;
            return this;
        }
        /**
         * Returns the live array that serialization embeds in the entry JSON.
         */
        public JsonArray getPages(){
            return this.pages;
        }
        public EntriesBuilder setReadByDefault(boolean bool){
            this.read_by_default = bool;
            return this;
        }
        public boolean isReadByDefault(){
            return this.read_by_default;
        }

        public EntriesBuilder addTextPage(Text text) {
			JsonObject json = new JsonObject();
			json.addProperty("type", "patchouli:text");
            // The string is read from the Text at this moment, so later appends to that Text
            // object do not reach this page.
            json.addProperty("text", text.getText());
			this.pages.add(json);
			return this;
		}
        public EntriesBuilder addTextPage(String title,Text text) {
			JsonObject json = new JsonObject();
			json.addProperty("type", "patchouli:text");
            json.addProperty("title", title);
            json.addProperty("text", text.getText());
			this.pages.add(json);
			return this;
		}
        /**
         * Image ids are written in list order through toString(), and an empty list yields an
         * empty "images" array.
         */
        public EntriesBuilder addImagePage(String text, List<ResourceLocation> textures, boolean border) {
			JsonObject json = new JsonObject();
			json.addProperty("type", "patchouli:image");
			json.addProperty("text", text);
            json.addProperty("border", border);
			JsonArray images = new JsonArray();
            for (ResourceLocation image : textures) {
                images.add(image.toString());
            }
            json.add("images", images);
			this.pages.add(json);

			return this;
		}
        /**
         * Each inner list of pattern becomes one JSON array of its strings, and the nesting is
         * copied unchanged. Mapping keys become one-character strings, and values are written
         * as block state strings, such as "minecraft:stone", through BlockStateParser.serialize().
         */
        public EntriesBuilder addMultiblockPage(String name,String text, List<List<String>> pattern,Map<Character,BlockState> mapping){
			JsonObject json = new JsonObject();
			json.addProperty("type", "patchouli:multiblock");
			json.addProperty("name", name);
            json.addProperty("text", text);

            JsonObject multiblockObject = new JsonObject();
            JsonArray patternArray = new JsonArray();
            for (List<String> layer : pattern) {
                JsonArray layerArray = new JsonArray();
                for (String row : layer) {
                    layerArray.add(row);
                }
                patternArray.add(layerArray);
            }
            multiblockObject.add("pattern",patternArray);

            JsonObject mappingObject = new JsonObject();

            for (Map.Entry<Character, BlockState> blockStateEntry : mapping.entrySet()) {
                mappingObject.addProperty(String.valueOf(blockStateEntry.getKey()), BlockStateParser.serialize(blockStateEntry.getValue()));
            }

            multiblockObject.add("mapping", mappingObject);

            json.add("multiblock", multiblockObject);
            
			this.pages.add(json);
			return this;
        }

    }

    /**
     * A mutable page-text accumulator that starts from an empty string. Each call appends to the
     * end and returns the same object, so calls can be chained.
     */
    public static class Text {
        private String text = "";

		public static Text of() {
			return new Text();
		}
		public static Text of(String text) {
			return of().add(text);
		}

		public Text add(String text) {
            // Plain text is appended as given, so any $( sequence inside it is left for Patchouli
            // to interpret.
            this.text += text;
			return this;
		}
		public Text addThing(String text) {
			// For example, addThing("Hammer ") appends "$(thing)Hammer $()", where $() resets the
			// formatting.
			this.text += format(text,"thing");
			return this;
		}
        public Text addChatFormatting(String text,ChatFormatting chatFormatting) {
			
			// Uses the vanilla formatting code character, so ChatFormatting.BOLD turns "text" into
			// "$(l)text$()".
			this.text += format(text,String.valueOf(chatFormatting.getChar()));
			return this;
		}

        public Text br() {
            // Appends Patchouli's line break macro, while br2 below appends the double break form.
            this.text += "$(br)";
            return this;
        }
        public Text br2() {
            this.text += "$(br2)";
            return this;
        }

		private String format(String text, String chatFormatting) {
			return "$(" + chatFormatting + ")" + text + "$()";
		}

        public String getText() {
			return this.text;
		}
	}

    /**
     * Immutable holder for the category's name, description, icon and sort number, which
     * serializeCategoriesData reads field by field.
     */
    public record CategoryBuilder(String name, String description, ItemLike icon, int sortnum) {
    }
}
