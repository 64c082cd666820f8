/*
 * Gives GeckoLib the swordmob geometry and animation files for SwordmobEntity, with the texture
 * location built per entity.
 */
package net.calvavex.ten.teramod.entity.model;

import net.calvavex.ten.teramod.entity.SwordmobEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SwordmobModel extends GeoModel<SwordmobEntity> {
	@Override
	public ResourceLocation getAnimationResource(SwordmobEntity entity) {
		return new ResourceLocation("teramod", "animations/swordmob.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SwordmobEntity entity) {
		return new ResourceLocation("teramod", "geo/swordmob.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SwordmobEntity entity) {
		// The entity's getTexture() string becomes the file name under textures/entities with
		// ".png" appended. A value that already ends in ".png" would therefore produce a doubled
		// extension.
		return new ResourceLocation("teramod", "textures/entities/" + entity.getTexture() + ".png");
	}
}
