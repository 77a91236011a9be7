/*
 * A half block standing on end: FACING picks which horizontal half it fills, DOUBLE makes it a
 * full cube, and its outline follows from those two properties alone.
 */
package mod.workling.moreblocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VerticalSlabBlock extends Block {

	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final BooleanProperty DOUBLE = BooleanProperty.create("double");

	public VerticalSlabBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, DOUBLE);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// A double slab fills the cube whatever its facing.
		if (state.getValue(DOUBLE))
			return Shapes.block();
		// Boxes are in sixteenths and cover the half on the facing side: SOUTH gives z 8 to 16,
		// WEST x 0 to 8, EAST x 8 to 16, and NORTH, through the default arm, z 0 to 8; FACING
		// holds only horizontal values, so that arm only sees NORTH.
		return switch (state.getValue(FACING)) {
			case SOUTH -> box(0, 0, 8, 16, 16, 16);
			case WEST -> box(0, 0, 0, 8, 16, 16);
			case EAST -> box(8, 0, 0, 16, 16, 16);
			default -> box(0, 0, 0, 16, 16, 8);
		};
	}
}
