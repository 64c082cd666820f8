/*
 * Draws a HiraisinsDisplayItem with GeckoLib's item renderer, backed by a HiraisinsDisplayModel
 * that this renderer creates in its constructor.
 */
package net.calvavex.ten.teramod.block.renderer;

import net.calvavex.ten.teramod.block.display.HiraisinsDisplayItem;
import net.calvavex.ten.teramod.block.model.HiraisinsDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class HiraisinsDisplayItemRenderer extends GeoItemRenderer<HiraisinsDisplayItem> {
    public HiraisinsDisplayItemRenderer() {
        super(new HiraisinsDisplayModel());
    }
    @Override
    public RenderType getRenderType(HiraisinsDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Chooses the render type from getTextureLocation(animatable), not from the texture
        // argument, so it follows the texture that HiraisinsDisplayModel reports.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
