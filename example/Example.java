/*
 * Builds the mod on a fresh bus, posts the register event, puts a stone corner at the origin, then
 * uses four items on its top face and prints the result, block state and corner-set parts after
 * each use.
 */
import mod.workling.moreblocks.MoreBlocks;
import mod.workling.moreblocks.corner.CornerSetBlockEntity;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.registries.RegisterEvent;

/** A player fills a stone corner's cell with a stone slab and three corners. */
public class Example {

	public static void main(String[] args) {
		var modBus = BusBuilder.builder().build();
		new MoreBlocks(modBus);
		modBus.post(new RegisterEvent());
		Level level = new Level();
		level.setBlock(BlockPos.ZERO, MoreBlocks.STONE_CORNER.getDefaultState(), 3);
		for (int i = 0; i < 4; i++) {
			ItemStack stack = new ItemStack(i == 0 ? new BlockItem(Blocks.STONE_SLAB, new Item.Properties()) : MoreBlocks.STONE_CORNER.asItem(), 1);
			// Hit x and z by i: 0 and 1 at (0.25, 0.25), 2 at (0.25, 0.75), 3 at (0.75, 0.75);
			// only i 0 uses the slab.
			var result = stack.useOn(new UseOnContext(level, new Player(), stack, BlockPos.ZERO, Direction.UP, new Vec3(i < 3 ? 0.25 : 0.75, 0.5, i < 2 ? 0.25 : 0.75)));
			System.out.println(result + ": " + level.getBlockState(BlockPos.ZERO) + " " + CornerSetBlockEntity.partsAt(level, BlockPos.ZERO));
		}
	}
}
