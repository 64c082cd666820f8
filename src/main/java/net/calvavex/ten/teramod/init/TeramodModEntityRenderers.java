/*
 * Binds a renderer to each of the four entity types and the two block entity types. The class
 * subscribes only on the client dist, so these renderer classes are not loaded through it on a
 * dedicated server. Calling get() here relies on the entity and block entity registries having
 * been filled first.
 */
package net.calvavex.ten.teramod.init;

import net.calvavex.ten.teramod.block.renderer.HakaTileRenderer;
import net.calvavex.ten.teramod.block.renderer.HiraisinsTileRenderer;
import net.calvavex.ten.teramod.client.renderer.HakaidanRenderer;
import net.calvavex.ten.teramod.client.renderer.KeruBOSSRenderer;
import net.calvavex.ten.teramod.client.renderer.SwordmobRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TeramodModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(TeramodModEntities.KERU_BOSS.get(), KeruBOSSRenderer::new);
		event.registerEntityRenderer(TeramodModEntities.HAKAIDAN.get(), HakaidanRenderer::new);
		event.registerEntityRenderer(TeramodModEntities.SWORDMOB.get(), SwordmobRenderer::new);
		// CORESYOUKAN has no renderer class of its own and is drawn with the vanilla
		// ThrownItemRenderer.
		event.registerEntityRenderer(TeramodModEntities.CORESYOUKAN.get(), ThrownItemRenderer::new);
		// Both block entity renderer factories ignore the supplied context and build a fresh
		// renderer through a no-argument constructor.
		event.registerBlockEntityRenderer(TeramodModBlockEntities.HAKA.get(), context -> new HakaTileRenderer());
		event.registerBlockEntityRenderer(TeramodModBlockEntities.HIRAISINS.get(), context -> new HiraisinsTileRenderer());
	}
}
