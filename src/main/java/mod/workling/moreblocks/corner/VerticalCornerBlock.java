/*
 * A full-height quarter column whose only property is FACING, shaped with CornerBlock's corner
 * helper, plus a helper that turns a player's yaw into the facing of the corner they look at.
 */
package mod.workling.moreblocks.corner;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

public class VerticalCornerBlock extends Block {

	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

	public VerticalCornerBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return CornerBlock.corner(state.getValue(FACING), 0, 16);
	}

	/** The facing whose corner, 45 degrees clockwise of it, the player looks towards. */
	public static Direction lookedCorner(@Nullable Player player, Direction fallback) {
		// Yaw counts 0 as south, 90 west, 180 north; subtracting 45 before rounding to the nearest
		// quarter maps yaws from 180 up to 270, the north-east quadrant, to NORTH, whose quarter
		// is the north-east one.
		return player == null ? fallback : Direction.fromYRot(player.getYRot() - 45);
	}
}
