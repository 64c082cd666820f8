/*
 * Registers the mod's one sound event, souziki. Its location repeats the registry name under the
 * teramod namespace, so the event's id and its registry entry name coincide.
 */
package net.calvavex.ten.teramod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeramodModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "teramod");
	public static final RegistryObject<SoundEvent> SOUZIKI = REGISTRY.register("souziki", () -> SoundEvent.m_262824_(new ResourceLocation("teramod", "souziki")));
}
