// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties

import groovy.transform.InheritConstructors
import net.minecraft.core.Direction

@groovy.transform.TupleConstructor
class Property<T> {
	final name, values
}

@InheritConstructors
class EnumProperty<T> extends Property<T> {}

@InheritConstructors
class BooleanProperty extends Property<Boolean> {
	static BooleanProperty create(String name) { new BooleanProperty(name, [false, true]) }
}

class BlockStateProperties {
	public static final BooleanProperty WATERLOGGED = BooleanProperty.create('waterlogged')
	public static final EnumProperty<Direction> HORIZONTAL_FACING = new EnumProperty<>('facing', Direction.Plane.HORIZONTAL.toList())
	public static final EnumProperty<Half> HALF = new EnumProperty<>('half', Half.values() as List)
}

enum Half { TOP, BOTTOM }

enum SlabType { TOP, BOTTOM, DOUBLE }

enum StairsShape { STRAIGHT }
