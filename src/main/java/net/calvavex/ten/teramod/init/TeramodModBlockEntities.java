/*
 * Declares the mod's block entity types in a deferred register under the teramod namespace. Each
 * type ties one block from TeramodModBlocks to a constructor reference from its block entity
 * class.
 */
package net.calvavex.ten.teramod.init;

import net.calvavex.ten.teramod.block.entity.HakaTileEntity;
import net.calvavex.ten.teramod.block.entity.HiraisinsTileEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeramodModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "teramod");
	/**
	 * The block is read inside the supplier rather than when this field is set, because
	 * TeramodModBlocks.HIRAISINS holds no value until block registration has run.
	 */
	public static final RegistryObject<BlockEntityType<HiraisinsTileEntity>> HIRAISINS = REGISTRY.register("hiraisins",
			() -> BlockEntityType.Builder.m_155273_(HiraisinsTileEntity::new, TeramodModBlocks.HIRAISINS.get()).m_58966_(null));
	/**
	 * Built the same way as HIRAISINS, with the HAKA block as the only block listed for
	 * HakaTileEntity.
	 */
	public static final RegistryObject<BlockEntityType<HakaTileEntity>> HAKA = REGISTRY.register("haka",
			() -> BlockEntityType.Builder.m_155273_(HakaTileEntity::new, TeramodModBlocks.HAKA.get()).m_58966_(null));
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
