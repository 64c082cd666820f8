/*
 * Gives GeckoLib the three resources for KeruBOSSEntity. Geometry and animation always point at
 * the keru2 files, while the texture follows each entity's own getTexture() value.
 */
package net.calvavex.ten.teramod.entity.model;

import net.calvavex.ten.teramod.entity.KeruBOSSEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KeruBOSSModel extends GeoModel<KeruBOSSEntity> {
	@Override
	public ResourceLocation getAnimationResource(KeruBOSSEntity entity) {
		return new ResourceLocation("teramod", "animations/keru2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KeruBOSSEntity entity) {
		return new ResourceLocation("teramod", "geo/keru2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KeruBOSSEntity entity) {
		// The texture is resolved on every lookup rather than cached, so a change to the value the
		// entity returns takes effect on the next draw.
		return new ResourceLocation("teramod", "textures/entities/" + entity.getTexture() + ".png");
	}
}
