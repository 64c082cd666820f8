// Stand-in for GeckoLib's PlayState, not the real one.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE, STOP
}
