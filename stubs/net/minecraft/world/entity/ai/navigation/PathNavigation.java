// Stand-in for Minecraft's PathNavigation, not the real one: the stand-in level has no terrain to path over.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
	protected boolean canFloat;

	public PathNavigation(Mob mob, Level level) {
	}

	public void m_7008_(boolean canFloat) {
		this.canFloat = canFloat;
	}
}
