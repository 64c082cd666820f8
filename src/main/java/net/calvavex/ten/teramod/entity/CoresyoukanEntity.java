/*
 * An arrow-derived projectile that, on the server, finds the nearest teramod:sinden structure and
 * steers toward it, then holds still and finally vanishes or drops a new SYOUKANKORE stack. The
 * shoot overloads build and launch it and try a first lookup. After super.m_8119_, each server
 * call to m_8119_ advances a state machine kept in flyingToDirection, waiting, flyTimer and
 * waitTimer. It searches until targetStructurePos is set, makes FLY_TICKS steering calls, spends
 * WAIT_TICKS calls held still, then calls finish.
 */
package net.calvavex.ten.teramod.entity;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import javax.annotation.Nullable;

import net.calvavex.ten.teramod.init.TeramodModEntities;
import net.calvavex.ten.teramod.init.TeramodModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class CoresyoukanEntity extends AbstractArrow implements ItemSupplier {
    /**
     * Shared by m_7846_ and m_7941_; finish drops a new stack instead of this one.
     */
    public static final ItemStack PROJECTILE_ITEM = new ItemStack(TeramodModItems.SYOUKANKORE.get());

    // Position of the located target structure
    @Nullable
    private BlockPos targetStructurePos = null;

    // Maximum flight speed
    private static final double FLY_SPEED = 0.45;

    // Interpolation factor for smooth acceleration
    private static final double ACCELERATION = 0.15;

    // Flight duration
    private static final int FLY_TICKS = 100;

    // Time to hover after flying
    private static final int WAIT_TICKS = 60;

    // Structure search radius
    private static final int SEARCH_RADIUS = 100;

    // Flight counter
    private int flyTimer = 0;

    // Wait counter
    private int waitTimer = 0;

    // Flying state
    private boolean flyingToDirection = true;

    // Waiting state
    private boolean waiting = false;

    // Chance (1 in 5) that the entity breaks instead of dropping its item
    private static final int BREAK_CHANCE = 5;

    // Key of the structure to search for
    private static final ResourceKey<Structure> TARGET_STRUCTURE =
            ResourceKey.m_135785_(
                    Registries.f_256944_,
                    new ResourceLocation("teramod", "sinden")
            );

    public CoresyoukanEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(TeramodModEntities.CORESYOUKAN.get(), world);
        // m_20242_(true) is repeated in each constructor, in the shoot overloads and at the start
        // of every m_8119_ call.
        m_20242_(true);
    }

    public CoresyoukanEntity(EntityType<? extends CoresyoukanEntity> type, Level world) {
        super(type, world);
        m_20242_(true);
    }

    public CoresyoukanEntity(EntityType<? extends CoresyoukanEntity> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
        m_20242_(true);
    }

    public CoresyoukanEntity(EntityType<? extends CoresyoukanEntity> type, LivingEntity entity, Level world) {
        super(type, entity, world);
        m_20242_(true);
    }

    public boolean m_20068_() {
        return true;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public ItemStack m_7846_() {
        return PROJECTILE_ITEM;
    }

    protected ItemStack m_7941_() {
        return PROJECTILE_ITEM;
    }

    /**
     * Looks up the position of the nearest target structure.
     */
    public void findTargetStructure() {
        if (m_9236_().m_5776_()) return; // server side only

        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        Registry<Structure> registry = serverLevel.m_9598_().m_175515_(Registries.f_256944_);

        Optional<Holder.Reference<Structure>> holderOptional =
                registry.m_203636_(TARGET_STRUCTURE);

        // An empty result means TARGET_STRUCTURE is not in the structure registry.
        // targetStructurePos stays null, so m_8119_ calls this method again on its next call, and
        // the message is printed again.
        if (holderOptional.isEmpty()) {
            System.out.println("[Teramod] teramod:sinden \u304c\u69cb\u9020\u7269\u30ec\u30b8\u30b9\u30c8\u30ea\u306b\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002");
            return;
        }

        Holder<Structure> holder = holderOptional.get();

        // The search takes a set, so the single holder is wrapped in a one-element HolderSet.
        HolderSet<Structure> holderSet = HolderSet.m_205809_(holder);

        Pair<BlockPos, Holder<Structure>> result =
                serverLevel.m_7726_().m_8481_()
                        .m_223037_(
                                serverLevel,
                                holderSet,
                                this.m_20183_(),
                                SEARCH_RADIUS,
                                false
                        );

        // A null result leaves targetStructurePos null, and the search is retried on the next
        // m_8119_ call. Once it is set, m_8119_ stops calling this method, so the target stays
        // fixed for the rest of the flight.
        if (result != null) {
            targetStructurePos = result.getFirst();
            System.out.println("[Teramod] Sinden detected at " + targetStructurePos);
        }
    }

    @Override
    public void m_8119_() {
        m_20242_(true);
        // The inherited update runs first on both sides. The state machine below runs only on the
        // server, so client copies never advance the timers.
        super.m_8119_();

        if (m_9236_().m_5776_()) return;

        // Flying
        if (flyingToDirection) {

            // flyTimer does not advance while no target is known. If the structure is never found,
            // the entity keeps searching here and never reaches waiting or finish.
            if (targetStructurePos == null) {
                findTargetStructure();
                return;
            }

            flyTowardStructureDirection();

            flyTimer++;

            // With the target already set by shoot, calls 1 to 100 steer and calls 101 to 160
            // wait, with finish running on call 160.
            if (flyTimer >= FLY_TICKS) {
                flyingToDirection = false;
                waiting = true;
                waitTimer = 0;

                m_20334_(0, 0, 0); // stop

                System.out.println("[Teramod] Coresyoukan stopped after showing direction.");
            }

            return;
        }

        // Waiting
        if (waiting) {
            m_20334_(0, 0, 0);

            waitTimer++;

            if (waitTimer >= WAIT_TICKS) {
                // Clearing waiting first leaves both flags false, so later calls do nothing beyond
                // super.m_8119_.
                waiting = false;
                finish();
            }
        }
    }

    /**
     * Smoothly steers toward the target structure with inertia.
     */
    private void flyTowardStructureDirection() {
        if (targetStructurePos == null) return;

        // Aims at the block's horizontal centre, two blocks up: a structure at (100, 64, -20)
        // gives (100.5, 66.0, -19.5).
        double tx = targetStructurePos.m_123341_() + 0.5;
        double ty = targetStructurePos.m_123342_() + 2.0; // slightly above
        double tz = targetStructurePos.m_123343_() + 0.5;

        double dx = tx - m_20185_();
        double dy = ty - m_20186_();
        double dz = tz - m_20189_();

        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Returning here skips the division by a near-zero length and leaves the current motion as
        // it is.
        if (dist <= 0.001) return;

        // Normalize
        dx /= dist;
        dy /= dist;
        dz /= dist;

        // Current velocity
        double vx = m_20184_().f_82479_;
        double vy = m_20184_().f_82480_;
        double vz = m_20184_().f_82481_;

        // Target velocity
        double targetVX = dx * FLY_SPEED;
        double targetVY = dy * FLY_SPEED;
        double targetVZ = dz * FLY_SPEED;

        // Inertial interpolation
        vx += (targetVX - vx) * ACCELERATION;
        vy += (targetVY - vy) * ACCELERATION;
        vz += (targetVZ - vz) * ACCELERATION;

        // Clamp to maximum speed
        double speed = Math.sqrt(vx * vx + vy * vy + vz * vz);
        // Velocity moves 15% of the way to the target velocity on each call: from rest toward +x,
        // vx goes to 0.0675, then 0.124875, approaching 0.45. The clamp matters when the existing
        // motion is faster; for example, 2.0 along the target line interpolates to 1.7675 and is
        // scaled down to 0.45.
        if (speed > FLY_SPEED) {
            double factor = FLY_SPEED / speed;
            vx *= factor;
            vy *= factor;
            vz *= factor;
        }

        m_20334_(vx, vy, vz);

        // Face the direction of travel
        float yaw = (float)(Math.atan2(vz, vx) * (180.0 / Math.PI)) - 90.0F;
        // Yaw is the heading of (vx, vz) in degrees minus 90, so motion along +x gives -90 and
        // motion along +z gives 0. Upward motion gives a negative pitch, for example -45 when the
        // vertical and horizontal speeds are equal.
        float pitch = (float)(-Math.atan2(vy, Math.sqrt(vx * vx + vz * vz)) * (180.0 / Math.PI));

        m_146922_(yaw);
        m_146926_(pitch);

        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    /**
     * Handles the end of the waiting phase: either breaks or drops the item.
     */
    private void finish() {
        // When m_188503_(BREAK_CHANCE) on f_19796_ returns 0, the entity is removed with the sound
        // and no item. Any other value first spawns the item at the entity's position.
        if (f_19796_.m_188503_(BREAK_CHANCE) == 0) {
            playEnderEyeDeathSound();
            System.out.println("[Teramod] Coresyoukan disappeared.");
            m_146870_();
            return;
        }

        ItemStack drop = new ItemStack(TeramodModItems.SYOUKANKORE.get());
        ItemEntity itemEntity = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), drop);
        // Only an upward 0.15, with no sideways motion.
        itemEntity.m_20334_(0, 0.15, 0);
        m_9236_().m_7967_(itemEntity);

        playEnderEyeDeathSound();

        System.out.println("[Teramod] Coresyoukan dropped Syoukankore.");
        m_146870_();
    }

    private void playEnderEyeDeathSound() {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(
                new ResourceLocation("minecraft", "entity.ender_eye.death")
        );

        // A null lookup just skips the sound; finish still removes the entity.
        if (sound != null) {
            m_9236_().m_6263_(
                    null,
                    m_20185_(), m_20186_(), m_20189_(),
                    sound,
                    SoundSource.NEUTRAL,
                    1.0F,
                    1.0F
            );
        }
    }

    @Override
    protected void m_7761_(LivingEntity entity) {
        super.m_7761_(entity);
        // After the inherited handling, stores back into the given entity one less than its
        // m_21234_ value, via m_21317_.
        entity.m_21317_(entity.m_21234_() - 1);
    }

    /**
     * Launches the entity.
     */
    public static CoresyoukanEntity shoot(Level world, LivingEntity entity, RandomSource source) {
        // Defaults to power 1.0, damage 5.0 and knockback 5.
        return shoot(world, entity, source, 1.0F, 5.0D, 5);
    }

    public static CoresyoukanEntity shoot(Level world, LivingEntity entity, RandomSource source, float pullingPower) {
        return shoot(world, entity, source, pullingPower, 5.0D, 5);
    }

    public static CoresyoukanEntity shoot(
            Level world,
            LivingEntity entity,
            RandomSource random,
            float power,
            double damage,
            int knockback
    ) {

        CoresyoukanEntity entityarrow = new CoresyoukanEntity(
                TeramodModEntities.CORESYOUKAN.get(), entity, world
        );

        // The direction is entity.m_20252_(1.0F), read once for each component. The fourth
        // argument is power * 2.0F, which gives 2.0 at the default power, and the fifth is 0.0F,
        // where the target-aimed overload passes 12.0F.
        entityarrow.m_6686_(
                entity.m_20252_(1.0F).f_82479_,
                entity.m_20252_(1.0F).f_82480_,
                entity.m_20252_(1.0F).f_82481_,
                power * 2.0F,
                0.0F
        );

        entityarrow.m_20225_(true);
        entityarrow.m_36762_(false);
        entityarrow.m_36781_(damage);
        entityarrow.m_36735_(knockback);
        entityarrow.m_20242_(true);

        // Looking up the structure before the entity joins the world lets the first server m_8119_
        // call steer instead of search.
        if (!world.m_5776_()) {
            entityarrow.findTargetStructure();
        }

        world.m_7967_(entityarrow);

        // The one-argument ResourceLocation falls in the minecraft namespace, and the sound plays
        // at the shooter's position.
        world.m_6263_(
                null,
                entity.m_20185_(),
                entity.m_20186_(),
                entity.m_20189_(),
                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
                SoundSource.PLAYERS,
                1, 1f
        );

        return entityarrow;
    }

    /**
     * Aims at a target entity rather than along the shooter's view, fixes damage at 5.0 and
     * knockback at 5, and plays no launch sound.
     */
    public static CoresyoukanEntity shoot(LivingEntity entity, LivingEntity target) {

        CoresyoukanEntity entityarrow = new CoresyoukanEntity(
                TeramodModEntities.CORESYOUKAN.get(),
                entity,
                entity.m_9236_()
        );

        double dx = target.m_20185_() - entity.m_20185_();
        // dy is an absolute height on the target: its y plus m_20192_, less 1.1. The call below
        // turns it into an offset by subtracting the projectile's y.
        double dy = target.m_20186_() + target.m_20192_() - 1.1;
        double dz = target.m_20189_() - entity.m_20189_();

        // The vertical term also adds 0.2 of the horizontal distance: with dx 3 and dz 4, hypot is
        // 5, so 1.0 is added.
        entityarrow.m_6686_(
                dx,
                dy - entityarrow.m_20186_() + Math.hypot(dx, dz) * 0.2F,
                dz,
                2.0F,
                12.0F
        );

        entityarrow.m_20225_(true);
        entityarrow.m_36781_(5.0D);
        entityarrow.m_36735_(5);
        entityarrow.m_36762_(false);
        entityarrow.m_20242_(true);

        if (!entity.m_9236_().m_5776_()) {
            entityarrow.findTargetStructure();
        }

        entity.m_9236_().m_7967_(entityarrow);

        return entityarrow;
    }
}
