/*
 * Stores the block states that make up a corner set at one position; setParts replaces the list
 * and partsAt reads it back, treating an empty list like a missing entity.
 */
package mod.workling.moreblocks.corner;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class CornerSetBlockEntity extends BlockEntity {

	private List<BlockState> parts = List.of();

	public CornerSetBlockEntity(BlockPos pos, BlockState state) {
		// Reads the registered type, so corner-set registration must have run before any entity is
		// built.
		super(Corners.BLOCK_ENTITY.get(), pos, state);
	}

	/** The parts of the set there, or null where there is none or it holds none. */
	public static @Nullable List<BlockState> partsAt(BlockGetter level, BlockPos pos) {
		return level.getBlockEntity(pos) instanceof CornerSetBlockEntity set && !set.parts.isEmpty() ? set.parts : null;
	}

	public void setParts(List<BlockState> parts) {
		this.parts = List.copyOf(parts);
		setChanged();
	}
}
