// Stand-in for Minecraft.
package net.minecraft.world.level

import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.BlockState

interface BlockGetter {
	default BlockState getBlockState(pos) { Blocks.AIR.defaultBlockState() }
	default getBlockEntity(pos) { null }
}

enum EmptyBlockGetter implements BlockGetter { INSTANCE }

class Level implements BlockGetter {
	boolean clientSide
	private final Map states = [:], blockEntities = [:]
	BlockState getBlockState(pos) { states[pos] ?: BlockGetter.super.getBlockState(pos) }
	def getBlockEntity(pos) { blockEntities[pos] }
	boolean setBlock(pos, BlockState state, int flags) {
		states[pos] = state
		blockEntities[pos] = state.block instanceof EntityBlock ? state.block.newBlockEntity(pos, state) : null
		true
	}
	boolean isUnobstructed(state, pos, context) { true }
	void updateNeighborsAt(pos, block) {}
	void playSound(player, pos, sound, source, volume, pitch) {}
	void gameEvent(event, pos, context) {}
}
