/*
 * Renders KamaItem through GeckoLib, taking geometry, texture and animations from a new
 * KamaItemModel.
 */
package net.calvavex.ten.teramod.item.renderer;

import net.calvavex.ten.teramod.item.KamaItem;
import net.calvavex.ten.teramod.item.model.KamaItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class KamaItemRenderer extends GeoItemRenderer<KamaItem> {
    public KamaItemRenderer() {
        super(new KamaItemModel());
    }
}
