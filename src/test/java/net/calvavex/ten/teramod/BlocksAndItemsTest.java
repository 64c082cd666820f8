/*
 * Exercises the blocks, items and GeckoLib renderers through a Host. Placed animated blocks must
 * gain the right block entities, and each GeckoLib renderer must draw with the texture its model
 * names. The summoning item must give Swordmasic once and then hold its cooldown for exactly 400
 * ticks.
 */
package net.calvavex.ten.teramod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.calvavex.ten.teramod.block.entity.HakaTileEntity;
import net.calvavex.ten.teramod.block.entity.HiraisinsTileEntity;
import net.calvavex.ten.teramod.init.TeramodModBlockEntities;
import net.calvavex.ten.teramod.init.TeramodModBlocks;
import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.calvavex.ten.teramod.init.TeramodModItems;
import net.calvavex.ten.teramod.init.TeramodModMobEffects;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import standin.Host;

class BlocksAndItemsTest {
	/**
	 * Shared by every placement and block entity in these tests.
	 */
	private static final BlockPos POS = new BlockPos(1, 2, 3);

	@SuppressWarnings("unchecked")
	private static <T extends GeoAnimatable> void assertRendersWithModelTexture(Object renderer, T animatable) {
		GeoRenderer<T> geo = (GeoRenderer<T>) renderer;
		ResourceLocation texture = geo.getGeoModel().getTextureResource(animatable);
		assertEquals(texture, geo.render(animatable).texture());
		assertEquals(texture, geo.getTextureLocation(animatable));
	}

	@Test
	void placedAnimatedBlocksGetTheirBlockEntitiesAndRenderers() {
		Host host = Host.start(true);
		ServerLevel level = host.newLevel();
		level.setBlock(POS, TeramodModBlocks.HAKA.get().defaultBlockState());
		BlockEntity haka = level.getBlockEntity(POS);
		assertInstanceOf(HakaTileEntity.class, haka);
		assertSame(TeramodModBlockEntities.HAKA.get(), haka.getType());
		// Placing a second block at the same POS replaces the Haka block entity with one of the
		// Hiraisins type.
		level.setBlock(POS, TeramodModBlocks.HIRAISINS.get().defaultBlockState());
		assertSame(TeramodModBlockEntities.HIRAISINS.get(), level.getBlockEntity(POS).getType());
		// One block entity renderer per animated block, two in all.
		assertEquals(2, host.renderers.blockEntityRenderers.size());
	}

	@Test
	void everyGeckoLibRendererRendersWithItsModelsTextureAndResources() {
		Host host = Host.start(true);
		var context = new BlockEntityRendererProvider.Context();
		HakaTileEntity haka = new HakaTileEntity(POS, TeramodModBlocks.HAKA.get().defaultBlockState());
		HiraisinsTileEntity hiraisins = new HiraisinsTileEntity(POS, TeramodModBlocks.HIRAISINS.get().defaultBlockState());
		assertRendersWithModelTexture(host.renderers.blockEntityRenderers.get(haka.getType()).create(context), haka);
		assertRendersWithModelTexture(host.renderers.blockEntityRenderers.get(hiraisins.getType()).create(context), hiraisins);
		// The two display items and KAMA are each their own animatable, hence the cast.
		for (Item item : List.of(TeramodModItems.HAKA.get(), TeramodModItems.HIRAISINS.get(), TeramodModItems.KAMA.get()))
			assertRendersWithModelTexture(host.itemExtensions.get(item).getCustomRenderer(), (GeoAnimatable) item);
		// Each entity type is created in a fresh level before its renderer is checked.
		for (var type : List.of(TeramodModEntities.KERU_BOSS.get(), TeramodModEntities.HAKAIDAN.get(), TeramodModEntities.SWORDMOB.get()))
			assertRendersWithModelTexture(host.renderers.entityRenderers.get(type).create(new EntityRendererProvider.Context()),
					(GeoAnimatable) type.m_20615_(host.newLevel()));
		// After the rendering above, the Haka block entity's controller is playing idle.
		assertEquals("idle", haka.getAnimatableInstanceCache().getManager().getAnimationControllers().get("controller").getCurrentAnimationName());
	}

	@Test
	void syoukanitemGivesSwordmasicThenWaitsOutItsCooldown() {
		ServerLevel level = Host.start(false).newLevel();
		ServerPlayer player = new ServerPlayer(level);
		level.m_7967_(player);
		ItemStack stack = new ItemStack(TeramodModItems.SYOUKANITEM.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		// The first use gives Swordmasic lasting 1200 ticks and starts the item cooldown.
		assertEquals(1200, player.m_21124_(TeramodModMobEffects.SWORDMASIC.get()).m_19557_());
		assertTrue(player.m_36335_().m_41519_(stack.m_41720_()));
		player.m_21195_(TeramodModMobEffects.SWORDMASIC.get());
		// With the effect removed, a second use during the cooldown gives nothing.
		stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
		assertFalse(player.m_21023_(TeramodModMobEffects.SWORDMASIC.get()));
		// The cooldown is checked before each of 400 ticks and must be gone right after the 400th.
		for (int tick = 1; tick <= 400; tick++) {
			assertTrue(player.m_36335_().m_41519_(stack.m_41720_()));
			level.tick();
		}
		assertFalse(player.m_36335_().m_41519_(stack.m_41720_()));
	}
}
