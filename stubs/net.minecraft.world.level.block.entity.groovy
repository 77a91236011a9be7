// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

@groovy.transform.TupleConstructor
class BlockEntity {
	final type, blockPos, blockState
	void setChanged() {}
}

class BlockEntityType<T extends BlockEntity> {
	BlockEntityType(BlockEntitySupplier<? extends T> factory, Object... validBlocks) {}
}

interface BlockEntitySupplier<T extends BlockEntity> {
	T create(BlockPos pos, BlockState state)
}
