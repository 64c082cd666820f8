/*
 * Supplies GeckoLib with the hiraisin animation, geometry and texture for a HiraisinsDisplayItem,
 * using exactly the paths in HiraisinsBlockModel so item and block stay matched. These strings
 * must be kept in step with that class when assets move.
 */
package net.calvavex.ten.teramod.block.model;

import net.calvavex.ten.teramod.block.display.HiraisinsDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HiraisinsDisplayModel extends GeoModel<HiraisinsDisplayItem> {
    @Override
    public ResourceLocation getAnimationResource(HiraisinsDisplayItem animatable) {
        return new ResourceLocation("teramod", "animations/hiraisin.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(HiraisinsDisplayItem animatable) {
        return new ResourceLocation("teramod", "geo/hiraisin.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HiraisinsDisplayItem entity) {
        return new ResourceLocation("teramod", "textures/block/hiraisintexture.png");
    }
}
