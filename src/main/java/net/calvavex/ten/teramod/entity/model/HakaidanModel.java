/*
 * Gives GeckoLib the animation, geometry and texture locations used to draw each HakaidanEntity.
 * The first two are fixed files in the teramod namespace, while the texture is picked per entity.
 */
package net.calvavex.ten.teramod.entity.model;

import net.calvavex.ten.teramod.entity.HakaidanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HakaidanModel extends GeoModel<HakaidanEntity> {
	@Override
	public ResourceLocation getAnimationResource(HakaidanEntity entity) {
		return new ResourceLocation("teramod", "animations/tobihakai.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HakaidanEntity entity) {
		return new ResourceLocation("teramod", "geo/tobihakai.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HakaidanEntity entity) {
		// The texture name comes from the entity at render time, so an entity whose getTexture()
		// returns "a" is drawn with teramod:textures/entities/a.png.
		return new ResourceLocation("teramod", "textures/entities/" + entity.getTexture() + ".png");
	}
}
