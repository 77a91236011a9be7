// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes

import net.minecraft.world.phys.AABB

class CollisionContext {
	static CollisionContext empty() { new CollisionContext() }
	static CollisionContext of(entity) { new CollisionContext() }
}

@groovy.transform.TupleConstructor
class VoxelShape {
	final boxes
	List<AABB> toAabbs() { boxes }
}

class Shapes {
	static VoxelShape block() { box(0, 0, 0, 1, 1, 1) }
	static VoxelShape box(double... bounds) { new VoxelShape([new AABB(*bounds)]) }
	static VoxelShape or(VoxelShape first, VoxelShape... others) { new VoxelShape(first.boxes + others.collectMany { it.boxes }) }
}
