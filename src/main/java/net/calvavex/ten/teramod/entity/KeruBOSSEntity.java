/*
 * Defines a flying boss monster with GeckoLib animations whose AI picks the nearest eligible
 * player within 100 blocks, chases by setting its velocity directly, and teleports beside a newly
 * chosen target or beside an indirect attacker. One predicate, isServantEntity, screens out
 * itself, its riders, tagged entities and animals it has tamed at every targeting, chasing, pickup
 * and warp step. Each tick it also runs an external procedure, regenerates health, bobs while
 * idle, periodically mounts its target on itself and then drops it downward. Animation name and
 * texture travel through synced entity data, and only the texture is saved to NBT.
 */
package net.calvavex.ten.teramod.entity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.calvavex.ten.teramod.init.TeramodModItems;
import net.calvavex.ten.teramod.procedures.KeruBOSSenteiteigaSiWangsitaShiProcedure;
import net.calvavex.ten.teramod.procedures.KeruBOSSenteiteigasuponsitaShiProcedure;
import net.calvavex.ten.teramod.procedures.KeruBOSSenteiteinotitukuGengXinShiProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KeruBOSSEntity extends Monster implements GeoEntity {
	/**
	 * Synced keys are registered once for the class; their starting values are supplied in the
	 * data-definition override further down, which must define every key before it is read.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(KeruBOSSEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(KeruBOSSEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(KeruBOSSEntity.class,
			EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Plain copy of the last value passed to setAnimation; unlike the ANIMATION key it is neither
	 * synced nor saved.
	 */
	public String animationprocedure = "undefined";

	// ===== BOSSライフゲージ（赤色・ボス名表記）=====
	private final ServerBossEvent bossInfo =
			new ServerBossEvent(this.m_5446_(),
					BossEvent.BossBarColor.RED,
					BossEvent.BossBarOverlay.PROGRESS);

	/**
	 * Any entity carrying this tag string counts as a servant and is skipped by every targeting
	 * and warp check.
	 */
	private static final String SERVANT_TAG = "KeruBOSS_Servant";

	public KeruBOSSEntity(EntityType<KeruBOSSEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_21530_();
		this.m_274367_(1.0f);
		// The flying move control pairs with the flying navigation built below so the boss can
		// move through the air instead of walking.
		this.f_21342_ = new FlyingMoveControl(this, 20, true);
		this.f_19794_ = true;
		this.m_20242_(true);
	}

	/**
	 * Used by the Forge spawn packet; delegating to the registered type keeps client instances
	 * built the same way as server ones.
	 */
	public KeruBOSSEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TeramodModEntities.KERU_BOSS.get(), world);
	}

	public static void init() {
	}

	/**
	 * Starts from the monster defaults and overrides eight attribute values.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.m_33035_();
		builder = builder.m_22268_(Attributes.f_22279_, 4);
		builder = builder.m_22268_(Attributes.f_22280_, 3.6);
		builder = builder.m_22268_(Attributes.f_22276_, 655);
		builder = builder.m_22268_(Attributes.f_22284_, 30);
		builder = builder.m_22268_(Attributes.f_22281_, 15);
		builder = builder.m_22268_(Attributes.f_22277_, 100);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		builder = builder.m_22268_(Attributes.f_22282_, 20);
		return builder;
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		FlyingPathNavigation navigation = new FlyingPathNavigation(this, world);
		navigation.m_26440_(true);
		navigation.m_7008_(true);
		navigation.m_26443_(true);
		return navigation;
	}

	@Override
	protected void m_8099_() {
		// Lower numbers take priority; the chase goal claims the MOVE and LOOK flags, so the
		// look-around goal only runs while no chase is active.
		this.f_21345_.m_25352_(1, new DirectChaseGoal(this));
		this.f_21345_.m_25352_(8, new FloatGoal(this));
		this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
		// Player selection runs before retaliation, so a nearby player is preferred over whoever
		// last hurt the boss.
		this.f_21346_.m_25352_(1, new PlayerTargetGoal(this));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
	}

	/**
	 * Always compared as a square against squared distances, so 100 blocks becomes 10000.
	 */
	private static final double TARGET_RANGE = 100.0;

	/**
	 * Returning true means "do not treat as an enemy"; null counts as true so callers can pass a
	 * missing target without a separate check.
	 */
	private boolean isServantEntity(LivingEntity entity) {
		if (entity == null) return true;
		if (entity == this) return true;

		if (this.m_20197_().contains(entity)) return true;
		if (entity.m_20159_() && entity.m_20202_() == this) return true;

		if (entity.m_19880_().contains(SERVANT_TAG)) return true;

		if (entity instanceof TamableAnimal tameable) {
			if (tameable.m_21824_() && tameable.m_269323_() == this) return true;
		}

		return false;
	}

	private static class PlayerTargetGoal extends TargetGoal {
		private final KeruBOSSEntity mob;

		public PlayerTargetGoal(KeruBOSSEntity mob) {
			super(mob, true, false);
			this.mob = mob;
		}

		@Override
		public boolean m_8036_() {
			// A current target that is still a valid player in range makes this return false,
			// which keeps that target instead of switching to a nearer player.
			LivingEntity current = mob.m_5448_();
			if (current instanceof Player player) {
				if (player.m_6084_() && !player.m_7500_() && !player.m_5833_()
						&& !mob.isServantEntity(player) && mob.m_20280_(player) <= TARGET_RANGE * TARGET_RANGE) {
					return false;
				}
			}
			// The box search is inflated 100 blocks on every axis and then cut to a sphere by the
			// squared-distance filter; a player 90 blocks east and 50 above is inside the box but
			// about 103 blocks away, so it is dropped.
			List<Player> players = mob.m_9236_().m_6443_(
					Player.class,
					mob.m_20191_().m_82400_(TARGET_RANGE),
					player -> player.m_6084_()
							&& !player.m_7500_()
							&& !player.m_5833_()
							&& !mob.isServantEntity(player)
							&& mob.m_20280_(player) <= TARGET_RANGE * TARGET_RANGE
			);
			if (players.isEmpty()) return false;
			// Chooses the player with the smallest squared distance and makes it the target before
			// reporting success.
			Player target = players.stream()
					.min(Comparator.comparingDouble(mob::m_20280_))
					.orElse(null);
			if (target != null) {
				mob.m_6710_(target);
				return true;
			}
			return false;
		}

		@Override
		public boolean m_8045_() {
			// Any non-player target, such as one set by the retaliation goal, ends this goal at
			// once.
			LivingEntity target = mob.m_5448_();
			if (target instanceof Player player) {
				if (!player.m_6084_()) return false;
				if (player.m_7500_()) return false;
				if (player.m_5833_()) return false;
				if (mob.isServantEntity(player)) return false;
				if (mob.m_20280_(player) > TARGET_RANGE * TARGET_RANGE) return false;
				return true;
			}
			return false;
		}
	}

	/**
	 * Moves by overwriting velocity every tick rather than following a path, so terrain does not
	 * slow the chase.
	 */
	private static class DirectChaseGoal extends Goal {
		private final KeruBOSSEntity mob;
		/**
		 * Ticks left before the next melee hit; lastTarget remembers which entity the last warp
		 * was for.
		 */
		private int attackCooldown = 0;
		private LivingEntity lastTarget = null;

		// テレポートや狙い更新のクールダウン
		private int teleportCooldown = 0;

		public DirectChaseGoal(KeruBOSSEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = mob.m_5448_();
			if (target == null) return false;
			if (!target.m_6084_()) return false;
			if (target == mob) return false;
			if (target instanceof Player player) {
				if (player.m_7500_()) return false;
				if (player.m_5833_()) return false;
			}
			if (mob.isServantEntity(target)) return false;
			return true;
		}

		@Override
		public boolean m_8045_() {
			LivingEntity target = mob.m_5448_();
			if (target == null) return false;
			if (!target.m_6084_()) return false;
			if (target == mob) return false;
			if (target instanceof Player player) {
				if (player.m_7500_()) return false;
				if (player.m_5833_()) return false;
			}
			if (mob.isServantEntity(target)) return false;
			return true;
		}

		@Override
		public void m_8056_() {
			// lastTarget is cleared so a restarted chase warps again, but teleportCooldown is kept
			// across restarts.
			this.attackCooldown = 0;
			this.lastTarget = null;
		}

		@Override
		public void m_8041_() {
			// Halving the velocity on stop makes the boss glide to a halt instead of keeping full
			// chase speed.
			mob.m_20256_(mob.m_20184_().m_82490_(0.5));
			this.lastTarget = null;
		}

		@Override
		public void m_8037_() {
			LivingEntity target = mob.m_5448_();
			if (target == null) return;

			// ターゲットが変わり、クールダウンが明けていればターゲットの周囲へワープ
			if (teleportCooldown > 0) teleportCooldown--;

			// While the cooldown runs, lastTarget is not updated, so a switched target still
			// triggers the warp on the first tick after the cooldown reaches zero.
			if (lastTarget != target && teleportCooldown <= 0) {
				lastTarget = target;

				// ★ターゲット周囲のランダムな位置（近め）を決める
				double angle = mob.m_217043_().m_188500_() * Math.PI * 2.0;
				// The radius lies between 2.5 and 4.5 blocks. For example, a roll of 0.5 puts the
				// boss 3.5 blocks from the target's centre.
				double radius = 2.5 + mob.m_217043_().m_188500_() * 2.0;
				double tx = target.m_20185_() + Math.cos(angle) * radius;
				// Aims at the target's mid height rather than its feet.
				double ty = target.m_20186_() + target.m_20206_() * 0.5;
				double tz = target.m_20189_() + Math.sin(angle) * radius;

				// ★ワープ（テレポート）
				mob.m_6021_(tx, ty, tz);
				// Cleared after the warp, though the chase step below sets a new velocity in the
				// same tick.
				mob.m_20334_(0, 0, 0);

				// ★正面も向く
				mob.m_21563_().m_24960_(target, 30.0f, 30.0f);

				// ★400tick（20秒）クールダウン
				teleportCooldown = 400;
			}

			// Vector runs between the two bodies' mid heights so the boss flies level with the
			// target's centre.
			double dx = target.m_20185_() - mob.m_20185_();
			double dy = target.m_20186_() + target.m_20206_() * 0.5 - (mob.m_20186_() + mob.m_20206_() * 0.5);
			double dz = target.m_20189_() - mob.m_20189_();
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// Stops division by a zero length when the centres coincide.
			if (distance < 0.001) return;

			double nx = dx / distance;
			double ny = dy / distance;
			double nz = dz / distance;

			double speed;
			// Speed scales the unit vector; at 20 blocks the boss moves 1.75 blocks per tick
			// straight at the target.
			if (distance > 30.0)      speed = 2.0;
			else if (distance > 15.0) speed = 1.75;
			else if (distance > 8.0)  speed = 1.5;
			else                      speed = 0.8;

			mob.m_20334_(nx * speed, ny * speed, nz * speed);

			mob.m_21563_().m_24960_(target, 30.0f, 30.0f);

			if (attackCooldown > 0) attackCooldown--;
			// Reach is both widths plus 2.5; for widths 1.0 and 0.6 that gives 4.1 blocks.
			double attackRange = mob.m_20205_() + target.m_20205_() + 2.5;
			if (distance <= attackRange && attackCooldown <= 0) {
				mob.m_7327_(target);
				// The decrement runs before the check, so after a hit the next one can land ten
				// ticks later.
				attackCooldown = 10;
			}
		}
	}

	// =========================
	// ★ダメージ処理
	// 特定のダメージを無効化し、間接攻撃を受けたら攻撃者の近くへワープする
	// =========================
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Each listed damage type and the tagged group are rejected before the superclass runs, so
		// they cost no health and trigger no warp.
		if (source.m_276093_(DamageTypes.f_268631_) ||
				source.m_276093_(DamageTypes.f_268468_) ||
				source.m_276093_(DamageTypes.f_268671_) ||
				source.m_276093_(DamageTypes.f_268585_) ||
				source.m_276093_(DamageTypes.f_268722_) ||
				source.m_276093_(DamageTypes.f_268450_) ||
				source.m_276093_(DamageTypes.f_268526_) ||
				source.m_276093_(DamageTypes.f_268482_) ||
				source.m_276093_(DamageTypes.f_268493_) ||
				source.m_276093_(DamageTypes.f_268641_) ||
				source.m_269533_(DamageTypeTags.f_268415_)) {
			return false;
		}

		// The warp is skipped on the client side.
		if (!this.m_9236_().m_5776_()) {
			// A direct source that differs from the causing entity marks a ranged or indirect hit;
			// a roll of 0.5 places the boss 2.75 blocks from the attacker.
			if (source.m_7640_() != source.m_7639_()) {
				Entity attackerEntity = source.m_7639_();
				if (attackerEntity instanceof LivingEntity attacker) {
					if (attacker.m_6084_() && !isServantEntity(attacker)) {

						// 攻撃者の周囲のランダムな位置へワープ
						double angle = this.m_217043_().m_188500_() * Math.PI * 2.0;
						double radius = 2.0 + this.m_217043_().m_188500_() * 1.5;

						double targetX = attacker.m_20185_() + Math.cos(angle) * radius;
						double targetY = attacker.m_20186_() + attacker.m_20206_() * 0.5;
						double targetZ = attacker.m_20189_() + Math.sin(angle) * radius;
						this.m_6021_(targetX, targetY, targetZ);

						// Making the attacker the target lets the chase goal pick it up on its
						// next tick.
						this.m_6710_(attacker);
					}
				}
			}
		}

		// The hit is still applied after the warp.
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		KeruBOSSenteiteinotitukuGengXinShiProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);

		// 毎秒HP1回復（HPが半分未満なら回復量2）
		if (this.f_19797_ % 20 == 0 && this.m_6084_()) {
			float healAmount = 1.0f;
			if (this.m_21223_() < this.m_21233_() * 0.5f) {
				healAmount = 2.0f;
			}
			this.m_5634_(healAmount);
		}

		// 攻撃していない時浮遊
		if (this.m_5448_() == null) {
			// Adding the entity id offsets the phase so several bosses do not bob in step;
			// horizontal speed decays by 10 percent each tick.
			double floatY = Math.sin((this.f_19797_ + this.m_19879_()) * 0.08D) * 0.025D;
			this.m_20334_(this.m_20184_().m_7096_() * 0.9, floatY, this.m_20184_().m_7094_() * 0.9);
		}

		// 5秒(100tick)ごとに、20ブロック以内のターゲットを自分に乗せる
		if (this.f_19797_ % 100 == 0) {
			LivingEntity target = this.m_5448_();
			if (target != null && target.m_6084_() && target != this && !isServantEntity(target)) {
				if (!target.m_20159_() && this.m_20270_(target) <= 20.0) {
						target.m_7998_(this, true);
				}
			}
		}

		// 乗っているエンティティがいれば上昇し、2秒(40tick)ごとに降ろして下へ叩き落とす
		if (!this.m_20197_().isEmpty()) {
			// A fixed upward speed of 0.5 while anything rides lifts the passenger before the
			// drop.
			this.m_20334_(this.m_20184_().m_7096_(), 0.5, this.m_20184_().m_7094_());
			if (this.f_19797_ % 40 == 0) {
				for (Entity passenger : this.m_20197_()) {
					// Each passenger is dismounted and given a downward speed of 1.0 while keeping
					// its horizontal motion.
					passenger.m_8127_();
					passenger.m_20334_(passenger.m_20184_().m_7096_(), -1.0, passenger.m_20184_().m_7094_());
				}
			}
		}
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
										@Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The superclass finishes spawn setup before the spawn procedure runs.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		KeruBOSSenteiteigasuponsitaShiProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_6667_(DamageSource source) {
		// The death procedure gets the position before the superclass handles death.
		KeruBOSSenteiteigaSiWangsitaShiProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
		super.m_6667_(source);
	}

	// ===== BOSSライフゲージ処理 =====
	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		// Players join the red boss bar as this callback fires and leave it in the matching
		// callback below.
		this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bossInfo.m_6539_(player);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Bar progress is the health fraction, so 50 of 200 health shows a quarter-full bar.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	public String getAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Reads the same key as getAnimation.
	 */
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		// Writes both the synced key and the local field so client and server agree on the value.
		this.f_19804_.m_135381_(ANIMATION, animation);
		this.animationprocedure = animation;
	}

	private PlayState predicate(AnimationState event) {
		// "attack" plays once; every other value, including the default "undefined", falls back to
		// the looping idle clip.
		if (this.getAnimation().equals("attack")) {
			return event.setAndContinue(RawAnimation.begin().thenPlay("attack"));
		}
		return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A transition length of 0 switches clips with no blending.
		data.add(new AnimationController(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		// Texture default stays in effect until a saved value or a setTexture call replaces it.
		this.f_19804_.m_135372_(TEXTURE, "keru2_boss_crimson");
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Only the texture is persisted; the animation value resets to its default after loading.
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Without the key the default texture is kept.
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Answers false whatever the distance to the nearest player.
		return false;
	}

	public boolean m_6094_() {
		return false;
	}

	/**
	 * Left empty so the superclass behaviour for this hook does not run.
	 */
	@Override
	protected void m_7324_(Entity entity) {
	}

	/**
	 * Also empty, so no superclass behaviour runs here either.
	 */
	@Override
	protected void m_6138_() {
	}

	@Override
	public boolean m_5829_() {
		return true;
	}

	@Override
	public boolean m_7337_(Entity entity) {
		return false;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// After the normal drops, one extra item is always dropped.
		this.m_19983_(new ItemStack(TeramodModItems.TOKUSYU_2.get()));
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge builds the spawn packet, which the client turns into an instance through the
		// packet-based constructor.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static KeruBOSSEntity createInstance(PlayMessages.SpawnEntity packet, Level world) {
		return new KeruBOSSEntity(packet, world);
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// Looks the sound up by id in the Forge sound registry on each call.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_5825_() {
		return true;
	}
}
