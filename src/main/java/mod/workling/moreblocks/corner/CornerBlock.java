/*
 * Gives a corner block its outline from two state properties: HALF chooses the lower or upper
 * eight sixteenths and FACING chooses which quarter column, through the shared corner helper that
 * the vertical corner also calls with the full height.
 */
package mod.workling.moreblocks.corner;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** One eighth of a block, in its half, at the corner of its facing side and the side clockwise from it. */
public class CornerBlock extends Block {

	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final EnumProperty<Half> HALF = BlockStateProperties.HALF;

	public CornerBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, HALF);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// BOTTOM gives heights 0 to 8, TOP 8 to 16.
		int bottom = state.getValue(HALF) == Half.TOP ? 8 : 0;
		return corner(state.getValue(FACING), bottom, bottom + 8);
	}

	/** The quarter column at the facing's corner, between two heights. */
	static VoxelShape corner(Direction facing, double bottom, double top) {
		// Traced: NORTH gives x 8 to 16, z 0 to 8 (north-east), EAST x and z 8 to 16 (south-east),
		// SOUTH x 0 to 8, z 8 to 16 (south-west), WEST both 0 to 8 (north-west).
		double x = facing == Direction.NORTH || facing == Direction.EAST ? 8 : 0;
		double z = facing == Direction.EAST || facing == Direction.SOUTH ? 8 : 0;
		return box(x, bottom, z, x + 8, top, z + 8);
	}
}
