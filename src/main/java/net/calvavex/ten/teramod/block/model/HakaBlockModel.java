/*
 * Tells GeckoLib which animation, geometry and texture files in the teramod namespace to use for a
 * HakaTileEntity. Each getter ignores its argument and builds a new ResourceLocation on each call,
 * so all instances share one set of assets.
 */
package net.calvavex.ten.teramod.block.model;

import net.calvavex.ten.teramod.block.entity.HakaTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HakaBlockModel extends GeoModel<HakaTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(HakaTileEntity animatable) {
        return new ResourceLocation("teramod", "animations/hakka.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(HakaTileEntity animatable) {
        return new ResourceLocation("teramod", "geo/hakka.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HakaTileEntity animatable) {
        return new ResourceLocation("teramod", "textures/block/hakatexture.png");
    }
}
