// Stand-in for Minecraft.
package net.minecraft.world.entity.player

class Player {
	final Abilities abilities = new Abilities()
	float YRot
	boolean mayUseItemAt(pos, face, stack) { abilities.mayBuild }
	void awardStat(stat) {}
	static class Abilities {
		public boolean mayBuild = true
	}
}
