/*
 * Registers the mod's items in a deferred register. These are spawn eggs for the three mob types,
 * items built by their own constructors, and display items for the two blocks. The spawn eggs
 * reach into TeramodModEntities and the display items into TeramodModBlocks. TeramodModTabs reads
 * these fields to fill the creative tab.
 */
package net.calvavex.ten.teramod.init;

import net.calvavex.ten.teramod.block.display.HakaDisplayItem;
import net.calvavex.ten.teramod.block.display.HiraisinsDisplayItem;
import net.calvavex.ten.teramod.item.Core1Item;
import net.calvavex.ten.teramod.item.Core2Item;
import net.calvavex.ten.teramod.item.Core3Item;
import net.calvavex.ten.teramod.item.DoroxtupuItem;
import net.calvavex.ten.teramod.item.KamaItem;
import net.calvavex.ten.teramod.item.Kerukyuin2Item;
import net.calvavex.ten.teramod.item.KerukyuusyuuItem;
import net.calvavex.ten.teramod.item.SyoukanitemItem;
import net.calvavex.ten.teramod.item.SyoukankoreItem;
import net.calvavex.ten.teramod.item.Tokusyu2Item;
import net.calvavex.ten.teramod.item.TokusyuItem;
import net.calvavex.ten.teramod.item.TossinbukiItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeramodModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "teramod");
	/**
	 * The RegistryObject is passed rather than its value, so ForgeSpawnEggItem resolves the entity
	 * type lazily, because items are registered before entity types. Both colour arguments are -1.
	 */
	public static final RegistryObject<Item> KERU_BOSS_SPAWN_EGG = REGISTRY.register("keru_boss_spawn_egg",
			() -> new ForgeSpawnEggItem(TeramodModEntities.KERU_BOSS, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> HAKAIDAN_SPAWN_EGG = REGISTRY.register("hakaidan_spawn_egg",
			() -> new ForgeSpawnEggItem(TeramodModEntities.HAKAIDAN, -1, -1, new Item.Properties()));
	/**
	 * Items like this one are built by a no-argument constructor referenced directly, so their
	 * properties are set inside their own classes.
	 */
	public static final RegistryObject<Item> TOKUSYU = REGISTRY.register("tokusyu", TokusyuItem::new);
	public static final RegistryObject<Item> TOKUSYU_2 = REGISTRY.register("tokusyu_2", Tokusyu2Item::new);
	public static final RegistryObject<Item> SWORDMOB_SPAWN_EGG = REGISTRY.register("swordmob_spawn_egg",
			() -> new ForgeSpawnEggItem(TeramodModEntities.SWORDMOB, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> DOROXTUPU = REGISTRY.register("doroxtupu", DoroxtupuItem::new);
	public static final RegistryObject<Item> KERUKYUUSYUU = REGISTRY.register("kerukyuusyuu", KerukyuusyuuItem::new);
	public static final RegistryObject<Item> TOSSINBUKI = REGISTRY.register("tossinbuki", TossinbukiItem::new);
	public static final RegistryObject<Item> KERUKYUIN_2 = REGISTRY.register("kerukyuin_2", Kerukyuin2Item::new);
	public static final RegistryObject<Item> SYOUKANITEM = REGISTRY.register("syoukanitem", SyoukanitemItem::new);
	public static final RegistryObject<Item> CORE_1 = REGISTRY.register("core_1", Core1Item::new);
	public static final RegistryObject<Item> CORE_2 = REGISTRY.register("core_2", Core2Item::new);
	public static final RegistryObject<Item> CORE_3 = REGISTRY.register("core_3", Core3Item::new);
	/**
	 * The item's name is derived from the block's id through getId(), which is available as soon
	 * as the block field exists, so the item stays named after the block without repeating the
	 * literal. The block itself is fetched only inside the supplier, after block registration.
	 */
	public static final RegistryObject<Item> HIRAISINS = REGISTRY.register(TeramodModBlocks.HIRAISINS.getId().m_135815_(),
			() -> new HiraisinsDisplayItem(TeramodModBlocks.HIRAISINS.get(), new Item.Properties()));
	/**
	 * Same pattern as HIRAISINS, pairing HakaDisplayItem with the HAKA block.
	 */
	public static final RegistryObject<Item> HAKA = REGISTRY.register(TeramodModBlocks.HAKA.getId().m_135815_(),
			() -> new HakaDisplayItem(TeramodModBlocks.HAKA.get(), new Item.Properties()));
	public static final RegistryObject<Item> SYOUKANKORE = REGISTRY.register("syoukankore", SyoukankoreItem::new);
	public static final RegistryObject<Item> KAMA = REGISTRY.register("kama", KamaItem::new);
}
