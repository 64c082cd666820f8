/*
 * Renders a HiraisinsTileEntity with GeckoLib's block renderer and a HiraisinsBlockModel created
 * for each renderer.
 */
package net.calvavex.ten.teramod.block.renderer;

import net.calvavex.ten.teramod.block.entity.HiraisinsTileEntity;
import net.calvavex.ten.teramod.block.model.HiraisinsBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class HiraisinsTileRenderer extends GeoBlockRenderer<HiraisinsTileEntity> {
    public HiraisinsTileRenderer() {
        super(new HiraisinsBlockModel());
    }
    @Override
    public RenderType getRenderType(HiraisinsTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Like the other renderers here, passes getTextureLocation(animatable) to
        // RenderType.m_110473_ and leaves the texture, bufferSource and partialTick arguments
        // unused.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
