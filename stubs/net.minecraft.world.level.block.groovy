// Stand-in for Minecraft.
package net.minecraft.world.level.block

import net.minecraft.core.*
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.state.*
import net.minecraft.world.level.block.state.properties.*
import net.minecraft.world.phys.shapes.*

class Block {
	public static final int UPDATE_ALL_IMMEDIATE = 11
	private final BlockState defaultState
	Block(Block.Properties properties) {
		def builder = new StateDefinition.Builder<Block, BlockState>()
		createBlockStateDefinition(builder)
		defaultState = new BlockState(this, builder.properties.collectEntries { [it, it.values[0]] })
	}
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
	BlockState defaultBlockState() { defaultState }
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { Shapes.block() }
	static VoxelShape box(double... sixteenths) { Shapes.box(*sixteenths.collect { it / 16 }) }
	static class Properties {
		Properties mapColor(color) { this }
		Properties strength(destroyTime, explosionResistance) { this }
		Properties noOcclusion() { this }
		Properties dynamicShape() { this }
		Properties forceSolidOn() { this }
		Properties noLootTable() { this }
	}
}

interface EntityBlock {
	def newBlockEntity(BlockPos pos, BlockState state)
}

@groovy.transform.TupleConstructor
class SoundType {
	public static final SoundType STONE = new SoundType(1.0F, 1.0F, 'block.stone.place')
	final float volume, pitch
	final placeSound
}

@groovy.transform.InheritConstructors
class SlabBlock extends Block {
	public static final EnumProperty<SlabType> TYPE = new EnumProperty<>('type', SlabType.values() as List)
	protected void createBlockStateDefinition(StateDefinition.Builder builder) { builder.add(TYPE, BlockStateProperties.WATERLOGGED) }
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		int bottom = state.getValue(TYPE) == SlabType.TOP ? 8 : 0
		state.getValue(TYPE) == SlabType.DOUBLE ? Shapes.block() : box(0, bottom, 0, 16, bottom + 8, 16)
	}
}

@groovy.transform.InheritConstructors
class StairBlock extends Block {
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING
	public static final EnumProperty<Half> HALF = BlockStateProperties.HALF
	public static final EnumProperty<StairsShape> SHAPE = new EnumProperty<>('shape', StairsShape.values() as List)
	protected void createBlockStateDefinition(StateDefinition.Builder builder) { builder.add(FACING, HALF, SHAPE, BlockStateProperties.WATERLOGGED) }
	/** Taken as straight. */
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		Direction facing = state.getValue(FACING)
		int slab = state.getValue(HALF) == Half.TOP ? 8 : 0, x = facing == Direction.EAST ? 8 : 0, z = facing == Direction.SOUTH ? 8 : 0
		Shapes.or(box(0, slab, 0, 16, slab + 8, 16), box(x, 8 - slab, z, facing.stepX ? x + 8 : 16, 16 - slab, facing.stepZ ? z + 8 : 16))
	}
}

class Blocks {
	public static final Block AIR = register('air', Block)
	public static final Block STONE_SLAB = register('stone_slab', SlabBlock)
	public static final Block STONE_STAIRS = register('stone_stairs', StairBlock)
	static Block register(String name, Class<? extends Block> type) { BuiltInRegistries.BLOCK.register(new ResourceLocation('minecraft', name), type.newInstance(new Block.Properties())) }
}
