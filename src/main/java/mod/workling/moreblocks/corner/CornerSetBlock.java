/*
 * A block that carries a CornerSetBlockEntity to hold its parts, with a flag fixed at construction
 * and read through full() that tells the full variant from the partial one.
 */
package mod.workling.moreblocks.corner;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CornerSetBlock extends Block implements EntityBlock {

	private final boolean full;

	public CornerSetBlock(Properties properties, boolean full) {
		super(properties);
		this.full = full;
	}

	public boolean full() {
		return full;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new CornerSetBlockEntity(pos, state);
	}
}
