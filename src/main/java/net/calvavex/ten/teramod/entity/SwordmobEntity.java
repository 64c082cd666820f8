/*
 * A minion bound to an owner by UUID. Its single AI goal, FollowOwnerFightGoal, looks up the owner
 * through getOwner each tick and borrows the owner's target. It moves the mob by setting its
 * velocity straight at that target or back to the owner. The owner UUID is saved under Owner and
 * read back on load, so the bond survives a reload. The owner must still be present in the same
 * server level to be found.
 */
package net.calvavex.ten.teramod.entity;

import java.util.EnumSet;
import java.util.UUID;

import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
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
 * The sword minion that SwordmasicMobEffect summons. It fights whatever its owner fights and
 * otherwise stays by its owner.
 */
public class SwordmobEntity extends Monster implements GeoEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Null until setOwnerUUID or a saved Owner tag sets it; while it is null the goal never
	 * starts.
	 */
	private UUID ownerUUID = null;
	private int swordmasicAmplifier = 0;

	public SwordmobEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TeramodModEntities.SWORDMOB.get(), world);
	}

	public SwordmobEntity(EntityType<SwordmobEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_();
	}

	@Override
	protected void m_8099_() {
		// The only goal registered, at priority 1.
		this.f_21345_.m_25352_(1, new FollowOwnerFightGoal(this));
	}

	public void setOwnerUUID(UUID ownerUUID) {
		this.ownerUUID = ownerUUID;
	}

	public UUID getOwnerUUID() {
		return this.ownerUUID;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// With no owner nothing is written, so a reload leaves the field null.
		if (ownerUUID != null)
			compound.m_128362_("Owner", ownerUUID);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128403_("Owner"))
			this.ownerUUID = compound.m_128342_("Owner");
	}

	public void setSwordmasicAmplifier(int amplifier) {
		this.swordmasicAmplifier = amplifier;
	}

	/**
	 * The owner is looked up in this level by its UUID, so it is null on the client or once the
	 * owner is gone.
	 */
	public LivingEntity getOwner() {
		if (ownerUUID != null && this.m_9236_() instanceof ServerLevel level && level.m_8791_(ownerUUID) instanceof LivingEntity owner)
			return owner;
		return null;
	}

	private boolean isOwnerOrFellow(LivingEntity entity) {
		// A null ownerUUID makes the equals false, so in that case only the mob itself counts.
		if (entity == this || entity.m_20148_().equals(ownerUUID))
			return true;
		// Other swords count as fellows only when both share the same non-null owner UUID; an
		// ownerless sword has none.
		return entity instanceof SwordmobEntity fellow && ownerUUID != null && ownerUUID.equals(fellow.getOwnerUUID());
	}

	/**
	 * Takes the owner's fight as its own: a mob owner's target, or else whoever last hurt the
	 * owner. With a target it flies at it and hits it within reach; without one it flies back to
	 * within 3 blocks of the owner.
	 */
	private static class FollowOwnerFightGoal extends Goal {
		private final SwordmobEntity mob;
		/**
		 * Ticks left before the next hit; it is set to 10 after each hit.
		 */
		private int attackCooldown = 0;

		public FollowOwnerFightGoal(SwordmobEntity mob) {
			this.mob = mob;
			// Claiming MOVE and LOOK keeps other goals with those flags from steering the mob at
			// the same time.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			return mob.getOwner() != null;
		}

		@Override
		public void m_8037_() {
			LivingEntity owner = mob.getOwner();
			// The owner can vanish between the start check and this tick; the early return then
			// leaves the last velocity as it was.
			if (owner == null) return;

			LivingEntity target = owner instanceof Mob ownerMob ? ownerMob.m_5448_() : owner.m_21188_();
			// Dead targets, the owner and its swords are dropped. The target is set even when
			// null, so a stale one is cleared.
			if (target != null && (!target.m_6084_() || mob.isOwnerOrFellow(target))) target = null;
			mob.m_6710_(target);

			LivingEntity goal = target != null ? target : owner;
			double dx = goal.m_20185_() - mob.m_20185_();
			// Aims at the goal's middle: a goal at y 64 with m_20206_ 2 gives 65.
			double dy = goal.m_20186_() + goal.m_20206_() * 0.5 - mob.m_20186_();
			double dz = goal.m_20189_() - mob.m_20189_();
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

			// Resting applies only when returning to the owner; a target is chased at any
			// distance.
			if (target == null && distance <= 3.0) {
				mob.m_20334_(0, 0, 0);
				return;
			}
			// The speed is capped at 0.8 per tick and at the remaining distance, so the last step
			// lands on the goal: 0.5 away gives speed 0.5.
			double speed = Math.min(0.8, distance);
			// Skips the division when the mob is already on the goal point.
			if (distance > 0.001) mob.m_20334_(dx / distance * speed, dy / distance * speed, dz / distance * speed);
			mob.m_21563_().m_24960_(goal, 30.0f, 30.0f);

			if (attackCooldown > 0) attackCooldown--;
			// Reach is the sum of both m_20205_ values plus 1.5, so 0.6 and 0.6 give 2.7. The
			// cooldown counts down every tick, with or without a target.
			if (target != null && distance <= mob.m_20205_() + target.m_20205_() + 1.5 && attackCooldown <= 0) {
				mob.m_7327_(target);
				attackCooldown = 10;
			}
		}
	}

	public String getTexture() {
		return "swordmob";
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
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
