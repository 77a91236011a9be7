// Stand-in for Minecraft.
package net.minecraft.world.level.block.state

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.properties.Property
import net.minecraft.world.phys.shapes.*

@groovy.transform.TupleConstructor
@groovy.transform.EqualsAndHashCode
class BlockState {
	final Block block
	final Map<Property, Object> values
	boolean hasProperty(Property property) { values.containsKey(property) }
	public <T> T getValue(Property<T> property) { assert hasProperty(property); values[property] }
	public <T> BlockState setValue(Property<T> property, T value) { assert hasProperty(property); new BlockState(block, values + [(property): value]) }
	VoxelShape getShape(level, pos) { block.getShape(this, level, pos, CollisionContext.empty()) }
	SoundType getSoundType(level, pos, entity) { SoundType.STONE }
	String toString() { "${BuiltInRegistries.BLOCK.getKey(block)}" + (values ? values.collect { property, value -> "$property.name=${"$value".toLowerCase()}" }.toString().replace(' ', '') : '') }
}

class StateDefinition {
	static class Builder<O, S> {
		final properties = []
		void add(Property... properties) { this.properties.addAll(properties) }
	}
}
