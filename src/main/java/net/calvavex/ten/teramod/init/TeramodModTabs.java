/*
 * Registers one creative tab, tera, whose contents are the mod's items, handed over one call per
 * item inside the builder's lambda. It reads only RegistryObjects from TeramodModItems and
 * TeramodModBlocks, so those entries must be registered before the tab's contents are built.
 */
package net.calvavex.ten.teramod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TeramodModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "teramod");
	public static final RegistryObject<CreativeModeTab> TERA = REGISTRY.register("tera",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.teramod.tera")).m_257737_(() -> new ItemStack(Blocks.f_50016_)).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(TeramodModItems.KERU_BOSS_SPAWN_EGG.get());
				tabData.m_246326_(TeramodModItems.TOKUSYU.get());
				tabData.m_246326_(TeramodModItems.TOKUSYU_2.get());
				tabData.m_246326_(TeramodModItems.DOROXTUPU.get());
				tabData.m_246326_(TeramodModItems.KERUKYUUSYUU.get());
				tabData.m_246326_(TeramodModItems.TOSSINBUKI.get());
				tabData.m_246326_(TeramodModItems.KERUKYUIN_2.get());
				tabData.m_246326_(TeramodModItems.SYOUKANITEM.get());
				tabData.m_246326_(TeramodModItems.CORE_1.get());
				tabData.m_246326_(TeramodModItems.CORE_2.get());
				tabData.m_246326_(TeramodModItems.CORE_3.get());
				// The two block entries come from each block's m_5456_() rather than from the
				// matching TeramodModItems fields.
				tabData.m_246326_(TeramodModBlocks.HIRAISINS.get().m_5456_());
				tabData.m_246326_(TeramodModBlocks.HAKA.get().m_5456_());
				tabData.m_246326_(TeramodModItems.SYOUKANKORE.get());
				tabData.m_246326_(TeramodModItems.KAMA.get());
			}).withSearchBar().m_257652_());
}
