/*
 * Declares the mod's four entity types, supplies attributes for the three MONSTER mobs, and runs
 * each mob's static init during common setup. Both static handlers are called by Forge on the mod
 * event bus. registerAttributes calls get() on the types, so REGISTRY must already have been
 * filled by then.
 */
package net.calvavex.ten.teramod.init;

import net.calvavex.ten.teramod.entity.CoresyoukanEntity;
import net.calvavex.ten.teramod.entity.HakaidanEntity;
import net.calvavex.ten.teramod.entity.KeruBOSSEntity;
import net.calvavex.ten.teramod.entity.SwordmobEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TeramodModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "teramod");
	/**
	 * The builder is created when this class loads, but the entity type itself is built later,
	 * inside the supplier made by register. Its tracking range of 200 is the largest of the four
	 * types.
	 */
	public static final RegistryObject<EntityType<KeruBOSSEntity>> KERU_BOSS = register("keru_boss",
			EntityType.Builder.<KeruBOSSEntity>m_20704_(KeruBOSSEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(200).setUpdateInterval(3).setCustomClientFactory(KeruBOSSEntity::new).m_20719_().m_20699_(1.5f, 1f));
	public static final RegistryObject<EntityType<HakaidanEntity>> HAKAIDAN = register("hakaidan",
			EntityType.Builder.<HakaidanEntity>m_20704_(HakaidanEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(50).setUpdateInterval(3).setCustomClientFactory(HakaidanEntity::new).m_20699_(0.6f, 0.9f));
	public static final RegistryObject<EntityType<SwordmobEntity>> SWORDMOB = register("swordmob",
			EntityType.Builder.<SwordmobEntity>m_20704_(SwordmobEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(100).setUpdateInterval(3).setCustomClientFactory(SwordmobEntity::new).m_20699_(0.3f, 0.2f));
	/**
	 * This type uses MobCategory.MISC and an update interval of 1 instead of the mobs' 3. It gets
	 * neither an attributes entry nor an init call below.
	 */
	public static final RegistryObject<EntityType<CoresyoukanEntity>> CORESYOUKAN = register("coresyoukan",
			EntityType.Builder.<CoresyoukanEntity>m_20704_(CoresyoukanEntity::new, MobCategory.MISC).setCustomClientFactory(CoresyoukanEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * The builder and name are captured, and the builder is only called with registryname when the
	 * registry event invokes the supplier. The one string therefore serves as both the registry
	 * path and the build argument.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// FMLCommonSetupEvent handlers can run in parallel with other mods' setup, so the three
		// init calls are queued through enqueueWork to run afterwards on the main thread.
		event.enqueueWork(() -> {
			KeruBOSSEntity.init();
			HakaidanEntity.init();
			SwordmobEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(KERU_BOSS.get(), KeruBOSSEntity.createAttributes().m_22265_());
		event.put(HAKAIDAN.get(), HakaidanEntity.createAttributes().m_22265_());
		event.put(SWORDMOB.get(), SwordmobEntity.createAttributes().m_22265_());
	}
}
