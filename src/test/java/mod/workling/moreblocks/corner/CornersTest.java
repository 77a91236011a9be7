/*
 * Checks corner joining against one shared level, built once with the mod registered; each test
 * first resets the origin block, then uses items on it through use and inspects the resulting
 * state or parts.
 */
package mod.workling.moreblocks.corner;

import static org.junit.Assert.assertEquals;

import mod.workling.moreblocks.MoreBlocks;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.Test;

public class CornersTest {

	static Level level = new Level();
	static Item slab = new BlockItem(Blocks.STONE_SLAB, null);

	static {
		var modBus = BusBuilder.builder().build();
		new MoreBlocks(modBus);
		modBus.post(new RegisterEvent());
	}

	/** Uses one item under the upper half of the cell at the origin; the count left. */
	static int use(Item item, double x, double z) {
		ItemStack stack = new ItemStack(item, 1);
		stack.useOn(new UseOnContext(level, null, stack, BlockPos.ZERO, Direction.DOWN, new Vec3(x, 0.5, z)));
		return stack.getCount();
	}

	@Test
	public void slabJoinsCorner() {
		level.setBlock(BlockPos.ZERO, MoreBlocks.STONE_CORNER.getDefaultState(), 3);
		assertEquals(0, use(slab, 0.25, 0.25));
		assertEquals("[workling_moreblocks:stone_corner[facing=north,half=top], minecraft:stone_slab[type=bottom,waterlogged=false]]", "" + CornerSetBlockEntity.partsAt(level, BlockPos.ZERO));
	}

	@Test
	public void cornersButNoSlabJoinSlabUntilFull() {
		level.setBlock(BlockPos.ZERO, Blocks.STONE_SLAB.defaultBlockState(), 3);
		use(slab, 0.25, 0.25);
		// A slab used on a plain slab's down face is expected below it, not joined into the cell.
		assertEquals(Blocks.STONE_SLAB.defaultBlockState(), level.getBlockState(new BlockPos(0, -1, 0)));
		for (int i = 0; i < 4; i++) {
			// i traces quarters (0.25, 0.25), (0.75, 0.25), (0.25, 0.75), (0.75, 0.75); the block
			// stays SET for three corners and becomes SET_FULL at the fourth.
			use(MoreBlocks.STONE_CORNER.asItem(), i % 2 * 0.5 + 0.25, i / 2 * 0.5 + 0.25);
			assertEquals((i < 3 ? Corners.SET : Corners.SET_FULL).getDefaultState(), level.getBlockState(BlockPos.ZERO));
		}
	}

	@Test
	public void verticalSlabJoinsVerticalCorner() {
		level.setBlock(BlockPos.ZERO, MoreBlocks.STONE_VERTICAL_CORNER.getDefaultState(), 3);
		use(MoreBlocks.STONE_VERTICAL_SLAB.asItem(), 0.25, 0.25);
		assertEquals(2, CornerSetBlockEntity.partsAt(level, BlockPos.ZERO).size());
	}
}
