/*
 * An animated monster whose behaviour lives in two procedures. One runs once from the spawn
 * override, with the level, the position and the entity itself. The other runs on every m_6075_
 * call, with the level and the position. It uses the plain monster attribute builder and loops an
 * idle animation through GeckoLib. It goes to clients in Forge's entity spawning packet, and the
 * PlayMessages.SpawnEntity constructor builds it from such a packet.
 */
package net.calvavex.ten.teramod.entity;

import javax.annotation.Nullable;

import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.calvavex.ten.teramod.procedures.HakaidanenteiteigasuponsitaShiProcedure;
import net.calvavex.ten.teramod.procedures.HakaidanenteiteinotitukuGengXinShiProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The bomb the boss scatters: it gives off flames each tick and explodes where it was spawned 400
 * server ticks later.
 */
public class HakaidanEntity extends Monster implements GeoEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public HakaidanEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The client-side constructor: it does not read the packet's contents and takes the
		// registered HAKAIDAN type.
		this(TeramodModEntities.HAKAIDAN.get(), world);
	}

	public HakaidanEntity(EntityType<HakaidanEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Monster's attribute builder unchanged, so the bomb adds no attributes of its own.
		return Monster.m_33035_();
	}

	public String getTexture() {
		return "tobihakai";
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
										@Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The base spawn setup runs first, and its group data is what this returns; the
		// procedure's work does not change that value.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		HakaidanenteiteigasuponsitaShiProcedure.execute(world, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The procedure runs after the base tick has finished, so it sees the position that tick
		// left.
		HakaidanenteiteinotitukuGengXinShiProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's packet carries what the client needs to rebuild the entity through the packet
		// constructor.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	private PlayState predicate(AnimationState event) {
		return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
