/*
 * Points GeckoLib at the kama's animation, geometry and texture files under the teramod namespace.
 * Each getter returns the same fixed path whatever KamaItem instance is passed, so every kama
 * renders alike.
 */
package net.calvavex.ten.teramod.item.model;

import net.calvavex.ten.teramod.item.KamaItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class KamaItemModel extends GeoModel<KamaItem> {
    @Override
    public ResourceLocation getAnimationResource(KamaItem animatable) {
        return new ResourceLocation("teramod", "animations/kama.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(KamaItem animatable) {
        return new ResourceLocation("teramod", "geo/kama.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(KamaItem animatable) {
        return new ResourceLocation("teramod", "textures/item/kama_dark_glow_texture.png");
    }
}
