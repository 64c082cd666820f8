/*
 * Gives GeckoLib the animation, geometry and texture locations for a HakaDisplayItem. The three
 * paths are identical to those in HakaBlockModel, so the item and the block render the same model,
 * and each getter ignores its argument.
 */
package net.calvavex.ten.teramod.block.model;

import net.calvavex.ten.teramod.block.display.HakaDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HakaDisplayModel extends GeoModel<HakaDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(HakaDisplayItem animatable) {
        return new ResourceLocation("teramod", "animations/hakka.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(HakaDisplayItem animatable) {
        return new ResourceLocation("teramod", "geo/hakka.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HakaDisplayItem entity) {
        return new ResourceLocation("teramod", "textures/block/hakatexture.png");
    }
}
