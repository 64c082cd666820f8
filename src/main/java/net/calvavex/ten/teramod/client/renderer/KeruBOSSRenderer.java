/*
 * Renders KeruBOSSEntity through GeckoLib, with a new KeruBOSSModel per renderer supplying the
 * geometry, texture and animations it draws with.
 */
package net.calvavex.ten.teramod.client.renderer;

import net.calvavex.ten.teramod.entity.KeruBOSSEntity;
import net.calvavex.ten.teramod.entity.model.KeruBOSSModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KeruBOSSRenderer extends GeoEntityRenderer<KeruBOSSEntity> {
	public KeruBOSSRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new KeruBOSSModel());
	}
}
