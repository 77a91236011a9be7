// Stand-in for Minecraft.
package net.minecraft.core

@groovy.transform.Immutable
class BlockPos {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0)
	int x, y, z
	BlockPos relative(Direction direction) { new BlockPos(x + direction.stepX, y + direction.stepY, z + direction.stepZ) }
}

enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0)
	final int stepX, stepY, stepZ
	Direction(int x, int y, int z) { stepX = x; stepY = y; stepZ = z }
	static Direction fromYRot(double yaw) { [SOUTH, WEST, NORTH, EAST][((int) Math.floor(yaw / 90 + 0.5)) & 3] }
	enum Plane implements Iterable<Direction> {
		HORIZONTAL
		Iterator<Direction> iterator() { [NORTH, EAST, SOUTH, WEST].iterator() }
	}
}
