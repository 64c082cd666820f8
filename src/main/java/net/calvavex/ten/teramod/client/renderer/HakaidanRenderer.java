/*
 * Renders HakaidanEntity through GeckoLib, with a new HakaidanModel per renderer supplying the
 * geometry, texture and animations it draws with.
 */
package net.calvavex.ten.teramod.client.renderer;

import net.calvavex.ten.teramod.entity.HakaidanEntity;
import net.calvavex.ten.teramod.entity.model.HakaidanModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HakaidanRenderer extends GeoEntityRenderer<HakaidanEntity> {
	public HakaidanRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new HakaidanModel());
	}
}
