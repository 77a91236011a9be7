// Stand-in for Minecraft.
package net.minecraft.world.level.gameevent

class GameEvent {
	public static final GameEvent BLOCK_PLACE = new GameEvent()
	static class Context {
		static Context of(sourceEntity, affectedState) { new Context() }
	}
}
