// Stand-in for Minecraft's DamageTypeTags, not the real one.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class DamageTypeTags {
	public static final TagKey<DamageType> f_268415_ = new TagKey<>(Set.of(DamageTypes.key("fireworks"), DamageTypes.f_268565_,
			DamageTypes.f_268448_, DamageTypes.key("bad_respawn_point")));
}
