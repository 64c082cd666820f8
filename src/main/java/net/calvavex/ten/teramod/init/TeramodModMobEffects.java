/*
 * Registers the mod's six status effects in a deferred register for the teramod namespace. Each
 * constructor reference is invoked once, when Forge fills the effect registry, and the resulting
 * RegistryObject is the handle other code uses. For example, TeramodModPotions wraps
 * EXPLOSIONSGUARD in a potion. The lower-case strings become the registry paths, so renaming one
 * changes that effect's id.
 */
package net.calvavex.ten.teramod.init;

import net.calvavex.ten.teramod.potion.ExplosionsguardMobEffect;
import net.calvavex.ten.teramod.potion.KyoukassMobEffect;
import net.calvavex.ten.teramod.potion.StanMobEffect;
import net.calvavex.ten.teramod.potion.SuikomiMobEffect;
import net.calvavex.ten.teramod.potion.SwordmasicMobEffect;
import net.calvavex.ten.teramod.potion.TossinMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeramodModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "teramod");
	public static final RegistryObject<MobEffect> STAN = REGISTRY.register("stan", StanMobEffect::new);
	public static final RegistryObject<MobEffect> SUIKOMI = REGISTRY.register("suikomi", SuikomiMobEffect::new);
	public static final RegistryObject<MobEffect> SWORDMASIC = REGISTRY.register("swordmasic", SwordmasicMobEffect::new);
	public static final RegistryObject<MobEffect> TOSSIN = REGISTRY.register("tossin", TossinMobEffect::new);
	public static final RegistryObject<MobEffect> EXPLOSIONSGUARD = REGISTRY.register("explosionsguard", ExplosionsguardMobEffect::new);
	public static final RegistryObject<MobEffect> KYOUKASS = REGISTRY.register("kyoukass", KyoukassMobEffect::new);
}
