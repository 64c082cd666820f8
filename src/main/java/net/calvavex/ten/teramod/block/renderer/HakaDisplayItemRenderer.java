/*
 * Draws a HakaDisplayItem with GeckoLib's item renderer, backed by a HakaDisplayModel that each
 * renderer instance creates for itself.
 */
package net.calvavex.ten.teramod.block.renderer;

import net.calvavex.ten.teramod.block.display.HakaDisplayItem;
import net.calvavex.ten.teramod.block.model.HakaDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class HakaDisplayItemRenderer extends GeoItemRenderer<HakaDisplayItem> {
    public HakaDisplayItemRenderer() {
        super(new HakaDisplayModel());
    }
    @Override
    public RenderType getRenderType(HakaDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The render type is built from getTextureLocation(animatable) rather than from the
        // texture parameter, and bufferSource and partialTick are not used.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
