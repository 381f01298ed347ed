/*
 * Registers one creative tab, whose title comes from a translation key and whose icon is the
 * advanced crucible's item.
 */
package net.melbetia.tfcadvancedcrucible.common.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreativeTab {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "tfcadvancedcrucible");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TFCAdvancedCrucible_TAB = CREATIVE_MODE_TAB.register("tfcadvancedcrucible_tab", ()
                    -> CreativeModeTab.builder()
                    .title(Component.translatable("tfcadvancedcrucible.tab.name"))
                    .icon(() -> new ItemStack(ModBlocks.ADVANCED_CRUCIBLE.get()))
                    .displayItems((parameters, output) -> ModItems.ITEMS.getEntries().forEach(item -> output.accept(item.get())))
                    .build()
    );
}
