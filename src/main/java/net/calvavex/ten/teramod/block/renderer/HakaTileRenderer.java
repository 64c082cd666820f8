/*
 * Renders a HakaTileEntity through GeckoLib's block renderer, using a HakaBlockModel instance that
 * belongs to this renderer.
 */
package net.calvavex.ten.teramod.block.renderer;

import net.calvavex.ten.teramod.block.entity.HakaTileEntity;
import net.calvavex.ten.teramod.block.model.HakaBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class HakaTileRenderer extends GeoBlockRenderer<HakaTileEntity> {
    public HakaTileRenderer() {
        super(new HakaBlockModel());
    }
    @Override
    public RenderType getRenderType(HakaTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture, bufferSource and partialTick parameters and passes the texture
        // resolved by getTextureLocation for the animatable to RenderType.m_110473_.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
