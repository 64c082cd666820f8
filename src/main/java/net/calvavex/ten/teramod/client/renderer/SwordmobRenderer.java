/*
 * Renders SwordmobEntity through GeckoLib, with a new SwordmobModel per renderer supplying the
 * geometry, texture and animations it draws with.
 */
package net.calvavex.ten.teramod.client.renderer;

import net.calvavex.ten.teramod.entity.SwordmobEntity;
import net.calvavex.ten.teramod.entity.model.SwordmobModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SwordmobRenderer extends GeoEntityRenderer<SwordmobEntity> {
	public SwordmobRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new SwordmobModel());
	}
}
