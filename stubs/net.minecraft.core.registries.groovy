// Stand-in for Minecraft.
package net.minecraft.core.registries

import net.minecraft.resources.ResourceLocation

class Registry {
	private final keys = new IdentityHashMap()
	def register(ResourceLocation key, value) { keys[value] = key; value }
	ResourceLocation getKey(value) { keys[value] }
}

class BuiltInRegistries {
	public static final Registry BLOCK = new Registry()
}

class Registries {
	public static final ResourceLocation BLOCK_ENTITY_TYPE = new ResourceLocation('minecraft', 'block_entity_type')
}
