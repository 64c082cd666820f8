// Stand-in for Forge's ProjectileImpactEvent, not the real one.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, this stub does not extend EntityEvent.
 */
public class ProjectileImpactEvent extends Event {
	private final Projectile projectile;
	private final HitResult result;

	public ProjectileImpactEvent(Projectile projectile, HitResult result) {
		this.projectile = projectile;
		this.result = result;
	}

	public Projectile getProjectile() {
		return projectile;
	}

	public HitResult getRayTraceResult() {
		return result;
	}
}
