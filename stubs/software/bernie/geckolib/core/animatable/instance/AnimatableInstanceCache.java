// Stand-in for GeckoLib's AnimatableInstanceCache, not the real one: one manager, holding the controllers the
// animatable registers.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
	private final AnimatableManager<?> manager;

	public AnimatableInstanceCache(GeoAnimatable animatable) {
		this.manager = new AnimatableManager<>(animatable);
	}

	public AnimatableManager<?> getManager() {
		return manager;
	}
}
