/*
 * Placing a corner item first asks Corners.join to merge it into the block it is used on; a null
 * answer means no join, and the ordinary block-item placement runs instead.
 */
package mod.workling.moreblocks.corner;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class CornerItem extends BlockItem {

	public CornerItem(Block block, Properties properties) {
		super(block, properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		InteractionResult result = Corners.join(context, getBlock(), false);
		return result != null ? result : super.useOn(context);
	}
}
