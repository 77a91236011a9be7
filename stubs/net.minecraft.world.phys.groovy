// Stand-in for Minecraft.
package net.minecraft.world.phys

@groovy.transform.TupleConstructor
class AABB {
	final double minX, minY, minZ, maxX, maxY, maxZ
	double getXsize() { maxX - minX }
	double getYsize() { maxY - minY }
	double getZsize() { maxZ - minZ }
	boolean contains(Vec3 point) { point.x >= minX && point.x < maxX && point.y >= minY && point.y < maxY && point.z >= minZ && point.z < maxZ }
}

class Vec3 {
	public final double x, y, z
	Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z }
	Vec3 add(double x, double y, double z) { new Vec3(this.x + x, this.y + y, this.z + z) }
	Vec3 subtract(double x, double y, double z) { add(-x, -y, -z) }
}
