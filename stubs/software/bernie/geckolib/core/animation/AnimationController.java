// Stand-in for GeckoLib's AnimationController, not the real one: each process runs the predicate and plays the
// current animation one tick further; a play-once stage ends after its length, and the controller stops after it.
package software.bernie.geckolib.core.animation;

import java.util.function.ToDoubleFunction;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	private final T animatable;
	private final String name;
	private final AnimationStateHandler<T> handler;
	private RawAnimation animation;
	private State state = State.STOPPED;
	private boolean needsReset;
	private int stage;
	private double tick;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.handler = handler;
	}

	public String getName() {
		return name;
	}

	public State getAnimationState() {
		return state;
	}

	/** The name of the stage playing now, or null when stopped. */
	public String getCurrentAnimationName() {
		return state == State.STOPPED || animation == null ? null : animation.getStages().get(stage).name();
	}

	public void setAnimation(RawAnimation animation) {
		if (animation.equals(this.animation) && !needsReset)
			return;
		this.animation = animation;
		needsReset = false;
		stage = 0;
		tick = 0;
		state = animation.getStages().isEmpty() ? State.STOPPED : State.RUNNING;
	}

	public void forceAnimationReset() {
		needsReset = true;
	}

	/** Runs the predicate, then plays one tick; lengthInTicks answers each animation's length from its file. */
	public void process(ToDoubleFunction<String> lengthInTicks) {
		if (handler.handle(new AnimationState<>(animatable, this)) == PlayState.STOP) {
			state = State.STOPPED;
			return;
		}
		if (state == State.STOPPED)
			return;
		RawAnimation.Stage current = animation.getStages().get(stage);
		double length = lengthInTicks.applyAsDouble(current.name());
		if (++tick < length)
			return;
		tick = 0;
		if (!current.loop() && ++stage >= animation.getStages().size()) {
			stage = animation.getStages().size() - 1;
			state = State.STOPPED;
		}
	}
}
