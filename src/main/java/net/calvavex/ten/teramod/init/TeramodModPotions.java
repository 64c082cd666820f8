/*
 * Registers one potion, explosionpotion, that carries the EXPLOSIONSGUARD effect from
 * TeramodModMobEffects.
 */
package net.calvavex.ten.teramod.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeramodModPotions {
	public static final DeferredRegister<Potion> REGISTRY = DeferredRegister.create(ForgeRegistries.POTIONS, "teramod");
	/**
	 * 3600 ticks at 20 ticks per second is three minutes. Amplifier 0 is level I, false marks the
	 * effect as not ambient, and true keeps its particles visible. The effect is read only when
	 * the supplier runs.
	 */
	public static final RegistryObject<Potion> EXPLOSIONPOTION = REGISTRY.register("explosionpotion",
			() -> new Potion(new MobEffectInstance(TeramodModMobEffects.EXPLOSIONSGUARD.get(), 3600, 0, false, true)));
}
