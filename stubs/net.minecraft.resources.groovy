// Stand-in for Minecraft.
package net.minecraft.resources

@groovy.transform.Immutable
class ResourceLocation {
	String namespace, path
	String toString() { "$namespace:$path" }
}
