// Stand-in for Minecraft's SoundEvents, not the real one.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_12513_ = SoundEvent.m_262824_(new ResourceLocation("item.totem.use"));
}
