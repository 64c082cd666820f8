/*
 * Registers the mod's two blocks in a deferred register for the teramod namespace. Each
 * constructor runs once, when the block registry is filled. TeramodModBlockEntities,
 * TeramodModItems and TeramodModTabs read these RegistryObject fields.
 */
package net.calvavex.ten.teramod.init;

import net.calvavex.ten.teramod.block.HakaBlock;
import net.calvavex.ten.teramod.block.HiraisinsBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeramodModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "teramod");
	public static final RegistryObject<Block> HIRAISINS = REGISTRY.register("hiraisins", HiraisinsBlock::new);
	public static final RegistryObject<Block> HAKA = REGISTRY.register("haka", HakaBlock::new);
}
