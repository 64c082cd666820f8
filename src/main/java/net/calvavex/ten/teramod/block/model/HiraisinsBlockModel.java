/*
 * Maps every HiraisinsTileEntity to one fixed hiraisin animation, geometry and texture resource in
 * the teramod namespace for GeckoLib. No getter reads its argument, so changing a path here
 * changes it for all instances at once.
 */
package net.calvavex.ten.teramod.block.model;

import net.calvavex.ten.teramod.block.entity.HiraisinsTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HiraisinsBlockModel extends GeoModel<HiraisinsTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(HiraisinsTileEntity animatable) {
        return new ResourceLocation("teramod", "animations/hiraisin.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(HiraisinsTileEntity animatable) {
        return new ResourceLocation("teramod", "geo/hiraisin.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HiraisinsTileEntity animatable) {
        return new ResourceLocation("teramod", "textures/block/hiraisintexture.png");
    }
}
