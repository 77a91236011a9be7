// Stand-in for Minecraft.
package net.minecraft.world.level.material

class MapColor {
	public static final MapColor STONE = new MapColor()
}
