// Stand-in for Registrate.
package com.tterrag.registrate.util.entry

import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState

@groovy.transform.TupleConstructor
class BlockEntry<T extends Block> {
	final T block
	final Item item
	T get() { block }
	BlockState getDefaultState() { block.defaultBlockState() }
	Item asItem() { item }
}
